/*
 * Click action that either clears a permission denial or retries authentication, depending on
 * which constructor built it. Variant 0 resets the app state's permissionDenied to NONE and then
 * calls the continue callback. Variant 1 calls the callback first and then adds one to
 * tspRetryAuth.
 */
package com.pribedex.mobile.tsp.ui.denied;

import com.pribedex.mobile.android.ui.app.tspstate.TspAppState;
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeniedRetryAction implements Function0<Unit> {
    public final int variant;
    public final TspAppState $appState;
    public final Function0<Unit> $onContinue;
    
    /**
     * Taking the state first selects variant 0. The other constructor takes the same two types in
     * swapped order.
     */
    public DeniedRetryAction(TspAppState appState, Function0<Unit> onContinue) {
        this.variant = 0;
        this.$appState = appState;
        this.$onContinue = onContinue;
    }
    
    @Override
    public Unit invoke() {
        switch (this.variant) {
            case 0:
                // The state is cleared before onContinue runs, so the callback already sees NONE.
                this.$appState.getPermissionDenied().setValue(Permissions.NONE);
                this.$onContinue.invoke();
                break;
            default:
                this.$onContinue.invoke();
                // Reads the current count and stores one more, so 2 becomes 3. The callback has
                // already run by then and saw the old count.
                int retryCount = ((Number) this.$appState.getTspRetryAuth().getValue()).intValue() + 1;
                this.$appState.getTspRetryAuth().setValue(retryCount);
                break;
        }
        return Unit.INSTANCE;
    }
    
    /**
     * This constructor fixes the variant at 1, which increments tspRetryAuth.
     */
    public DeniedRetryAction(Function0<Unit> onContinue, TspAppState appState) {
        this.variant = 1;
        this.$onContinue = onContinue;
        this.$appState = appState;
    }
}
