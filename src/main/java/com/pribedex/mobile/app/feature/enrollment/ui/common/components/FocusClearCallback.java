/*
 * Callback that clears focus through the stored FocusManager, passing false to clearFocus,
 * whatever index it was built with.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusClearCallback implements Function0<Unit> {
    public final int index;
    public final FocusManager focusManager;

    public FocusClearCallback(FocusManager focusManager, int index) {
        this.index = index;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Every branch makes the same call, so index changes no behaviour; any value, negatives
        // included, reaches the same clearFocus(false).
        switch (this.index) {
            case 0:
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
            case 1:
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
            case 2:
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
            default:
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
        }
    }
}
