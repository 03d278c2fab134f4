/*
 * Draws a post-error message for one of three screens, choosing the composable from contentType
 * and passing it the captured LCE error.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.ui.state.LCE;
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.EnrollmentContactScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostErrorContent implements Function2 {

    public final int changed;
    public final int contentType;
    public final LCE error;

    public PostErrorContent(LCE error, int changed, int contentType) {
        this.contentType = contentType;
        this.error = error;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.contentType;
        Composer it = (Composer) obj;

        // 0 selects the confirmation screen's PostErrorMessage and 1 selects the payment screen's.
        // Any other value, negative values included, selects the contact screen's
        // CreateEnrollmentErrorMessage. Each call gets changed with its low bit set through
        // updateChangedFlags.
        switch (i) {
            case 0:
                EnrollmentConfirmationScreenKt.PostErrorMessage(error, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                EnrollmentPaymentScreenKt.PostErrorMessage(error, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                EnrollmentContactScreenKt.CreateEnrollmentErrorMessage(error, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }

        return Unit.INSTANCE;
    }
}
