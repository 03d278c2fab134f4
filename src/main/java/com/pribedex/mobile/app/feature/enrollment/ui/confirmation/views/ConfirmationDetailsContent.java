/*
 * Draws the confirmation screen body from a billing address, total details and two LCE states
 * captured at construction.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views;

import androidx.compose.runtime.Composer;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails;
import com.pribedex.mobile.app.core.ui.state.LCE;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmationDetailsContent implements Function2 {

    public final int changed;
    public final Address billingAddress;
    public final LCE paymentLce;
    public final CustomerTotalDetails totalDetails;
    public final LCE totalsLce;

    public ConfirmationDetailsContent(Address billingAddress, CustomerTotalDetails totalDetails, LCE totalsLce, LCE paymentLce, int changed) {
        this.billingAddress = billingAddress;
        this.totalDetails = totalDetails;
        this.totalsLce = totalsLce;
        this.paymentLce = paymentLce;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The integer argument is ignored. changed is passed to ConfirmationScreenBody as stored,
     * without setting its low bit or going through updateChangedFlags as the other content classes
     * do.
     */
    public final void invoke(Composer it, int i) {
        EnrollmentConfirmationScreenKt.ConfirmationScreenBody(this.billingAddress, this.totalDetails, this.totalsLce, this.paymentLce, it, this.changed);
    }
}
