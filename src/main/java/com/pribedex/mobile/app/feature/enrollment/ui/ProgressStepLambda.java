/*
 * Parameterless callback that, when invoked, reports one fixed progress fraction for its step to
 * the stored callback and returns Unit.INSTANCE. The step is set at construction, so one instance
 * always reports the same value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProgressStepLambda implements Function0<Unit> {
    /**
     * Selects the reported fraction; values outside 0 to 8 fall to the default case.
     */
    public final int step;

    public final Function1<? super Float, ?> progressCallback;

    public ProgressStepLambda(Function1<? super Float, ?> progressCallback, int step) {
        this.step = step;
        this.progressCallback = progressCallback;
    }

    @Override
    public final Unit invoke() {
        // Steps 0 to 2 report 0.7, 0.8 and 0.9; steps 3 to 7 report 0.1 up to 0.5 in tenths, so
        // step 4 reports 0.2; step 8 also reports 0.5. The callback's return value is discarded.
        switch (step) {
            case 0:
                progressCallback.invoke(0.7f);
                break;
            case 1:
                progressCallback.invoke(0.8f);
                break;
            case 2:
                progressCallback.invoke(0.9f);
                break;
            case 3:
                progressCallback.invoke(0.1f);
                break;
            case 4:
                progressCallback.invoke(0.2f);
                break;
            case 5:
                progressCallback.invoke(0.3f);
                break;
            case 6:
                progressCallback.invoke(0.4f);
                break;
            case 7:
                progressCallback.invoke(0.5f);
                break;
            case 8:
                progressCallback.invoke(0.5f);
                break;
            // Any other step, including negative values, reports 0.6.
            default:
                progressCallback.invoke(0.6f);
                break;
        }
        return Unit.INSTANCE;
    }
}
