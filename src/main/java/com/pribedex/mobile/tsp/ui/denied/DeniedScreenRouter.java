/*
 * Compose recomposition lambda that re-renders one of four denial or auth-failure composables with
 * the same app state, action callback and changed flags. Variants 0 and 1 select the
 * permission-denied screen and view, 2 selects the auth-failed screen, and any other value selects
 * the auth-failed view. Two constructors take the same values with the state and callback swapped,
 * and both store the variant exactly as given. $$changed has its low bit set and passes through
 * updateChangedFlags, while $$changed1 is passed unchanged.
 */
package com.pribedex.mobile.tsp.ui.denied;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.android.ui.app.tspstate.TspAppState;
import com.pribedex.mobile.tsp.ui.loading.auth.TspAuthFailedScreenKt;
import com.pribedex.mobile.tsp.ui.loading.auth.TspAuthFailedViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeniedScreenRouter implements Function2<Composer, Integer, Unit> {
    public final int variant;
    public final TspAppState $appState;
    public final Function0<Unit> $onAction;
    public final int $$changed;
    /**
     * A second flag word, passed as is to every target as its last argument.
     */
    public final int $$changed1;
    
    public DeniedScreenRouter(TspAppState $appState, Function0<Unit> $onAction, int $$changed, int $$changed1, int variant) {
        this.variant = variant;
        this.$appState = $appState;
        this.$onAction = $onAction;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }
    
    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // The variant selects which screen or view is recomposed.
        switch (this.variant) {
            case 0:
                TspPermissionDeniedScreenKt.TspPermissionDeniedScreen(this.$appState, this.$onAction, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                break;
            case 1:
                TspPermissionDeniedViewKt.TspPermissionDeniedView(this.$appState, this.$onAction, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                break;
            case 2:
                // The auth-failed targets take the callback before the state, the reverse of the
                // permission-denied targets.
                TspAuthFailedScreenKt.TspAuthFailedScreen(this.$onAction, this.$appState, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                break;
            default:
                TspAuthFailedViewKt.TspAuthFailedView(this.$onAction, this.$appState, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                break;
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Unlike in DeniedRetryAction, the swapped argument order here does not fix the variant. The
     * last parameter sets it.
     */
    public DeniedScreenRouter(Function0<Unit> $onAction, TspAppState $appState, int $$changed, int $$changed1, int variant) {
        this.variant = variant;
        this.$onAction = $onAction;
        this.$appState = $appState;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }
}
