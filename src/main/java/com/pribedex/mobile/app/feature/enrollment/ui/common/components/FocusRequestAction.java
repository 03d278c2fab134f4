package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that hands the stored FocusRequester to FocusRequester.c. index only tells the call
 * sites apart.
 */
public final class FocusRequestAction implements Function0<Unit> {
    public final int index;
    public final FocusRequester focusRequester;

    public FocusRequestAction(FocusRequester focusRequester, int index) {
        this.index = index;
        this.focusRequester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // All thirteen branches make the same call, so index 0 to 11 or any other value gives the
        // same result. A new case must keep that call, or behaviour changes for just that site.
        switch (this.index) {
            case 0:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 1:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 2:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 3:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 4:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 5:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 6:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 7:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 8:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 9:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 10:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            case 11:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
            default:
                FocusRequester.c(this.focusRequester);
                return Unit.INSTANCE;
        }
    }
}
