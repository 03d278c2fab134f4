/*
 * Action whose effect depends on index. Index 0 calls target as a Function1 with the negation of
 * flag. Index 1 runs a RetryState's retry event and, when flag is set, raises its retry count.
 * Index 2, or any other value, requests focus on target as a FocusRequester when flag is set. The
 * three-argument constructor lets the caller pick the index; the two-argument one always builds
 * the focus branch.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.ui.focus.FocusRequester;

import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.RetryState;
import com.pribedex.mobile.app.libs.designsystem.component.ExposedBottomDropdownMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryActionLambda implements Function0<Unit> {
    public final int index;
    public final Object target;
    public final boolean flag;

    public RetryActionLambda(int index, Object target, boolean flag) {
        this.index = index;
        this.target = target;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int selector = this.index;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        boolean flag = this.flag;
        switch (selector) {
            // With flag true the callback receives Boolean false, and with flag false it receives
            // true; flag is fixed at construction, so every run sends the same value.
            case 0:
                ((Function1) target).invoke(Boolean.valueOf(!flag));
                return unit;
            case 1:
                RetryState retryState = (RetryState) target;
                retryState.getOnRetryEvent().invoke();
                // The count is raised only after the retry event has returned, so with flag true a
                // count of 2 becomes 3 once the event is done.
                if (flag) {
                    retryState.setRetryCount(retryState.getRetryCount() + 1);
                }
                return unit;
            default:
                FocusRequester focusRequester = (FocusRequester) target;
                float edgeOffset = ExposedBottomDropdownMenuKt.getDropdownEdgeOffset();
                if (flag) {
                    FocusRequestsKt.requestFocusOf(focusRequester);
                }
                return unit;
        }
    }

    public RetryActionLambda(boolean flag, FocusRequester focusRequester) {
        this.index = 2;
        this.flag = flag;
        this.target = focusRequester;
    }
}
