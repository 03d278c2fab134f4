/*
 * Adapts a one-argument callback into a no-argument action. invoke() picks a fixed value by
 * caseId, hands it to the callback and always returns Unit, discarding the callback's result, so
 * one class serves several call sites, each built with its own caseId.
 */
package com.pribedex.mobile.android.ui.app;

import com.pribedex.mobile.android.ActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    // Selects which value is passed to the callback.
    public final int caseId;
    public final Function1 callback;

    public ActionDispatcher(int caseId, Function1 callback) {
        this.caseId = caseId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 2 send the same SendAppToBackground value and cases 3 and 5 both pass null,
        // so the callback must accept null; any caseId outside 0 to 5, negatives included, falls
        // to default and passes a fixed form URL string.
        switch (this.caseId) {
            case 0:
                this.callback.invoke(ActionType.SendAppToBackground.INSTANCE);
                break;
            case 1:
                this.callback.invoke(ActionType.ClearTSPFlow.INSTANCE);
                break;
            case 2:
                this.callback.invoke(ActionType.SendAppToBackground.INSTANCE);
                break;
            case 3:
                this.callback.invoke(null);
                break;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 5:
                this.callback.invoke(null);
                break;
            default:
                this.callback.invoke("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform");
                break;
        }
        return Unit.INSTANCE;
    }
}
