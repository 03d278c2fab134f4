/*
 * Wraps one of two actions on the same PrePassSnackBarData as a no-argument callback: kind 0 runs
 * performAction, and any other kind runs dismiss.
 */
package com.pribedex.mobile.app.core.ui.components.snackbar;

import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackBarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackBarActionLambda implements Function0 {
    public final int kind;
    public final PrePassSnackBarData data;

    public SnackBarActionLambda(PrePassSnackBarData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Any nonzero kind falls to dismiss, so a value of 2 or -1 also dismisses.
        switch (this.kind) {
            case 0: {
                this.data.performAction();
                return Unit.INSTANCE;
            }
            default: {
                this.data.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
