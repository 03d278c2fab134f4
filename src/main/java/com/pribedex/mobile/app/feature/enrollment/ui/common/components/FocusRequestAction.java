/*
 * Wraps a FocusRequester in a Function0 callback. Each time the callback runs, it passes that
 * requester to requestFocusOf and returns Unit. This lets code that only accepts a no-argument
 * action trigger a focus request.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that hands the stored FocusRequester to requestFocusOf. index only tells the call
 * sites apart.
 */
public final class FocusRequestAction implements Function0<Unit> {
    public final int index;
    /**
     * Fixed at construction, so every invocation targets the same requester; it is passed on
     * without a null check.
     */
    public final FocusRequester focusRequester;

    /**
     * Stores both values as given; the requester comes first and the index last, the reverse of
     * HideSheetAction's index-first constructor.
     */
    public FocusRequestAction(FocusRequester focusRequester, int index) {
        this.index = index;
        this.focusRequester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The twelve numbered cases and the default all make the identical call, so an index
        // outside 0 to 11, such as 12 or -1, behaves exactly like a numbered one.
        switch (this.index) {
            case 0:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 1:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 2:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 3:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 4:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 5:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 6:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 7:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 8:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 9:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 10:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            case 11:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
            default:
                FocusRequestsKt.requestFocusOf(this.focusRequester);
                return Unit.INSTANCE;
        }
    }
}
