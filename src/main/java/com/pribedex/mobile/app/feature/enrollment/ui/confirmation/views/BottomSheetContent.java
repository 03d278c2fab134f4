/*
 * Redraws one of two address bottom sheets with the arguments captured at construction, so Compose
 * can replay the same call when it restarts it. The generic invoke casts its arguments to a
 * Composer and an Integer and delegates to the typed invoke. The typed invoke ignores that integer
 * and passes on the captured modifier, address, list and both callbacks unchanged. It also
 * forwards the defaults mask as stored.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address;
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentBillingAddressBottomSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContent implements Function2 {

    // 0: confirmation bottom sheet, otherwise: payment billing address bottom sheet
    public final int type;
    public final int changed;
    public final int defaults;
    public final Address address;
    public final List addresses;
    public final Function1<? super Address, Unit> onAddressSelected;
    public final Function0<Unit> onDismiss;
    public final Modifier $modifier;

    /**
     * The arguments arrive in a different order from the fields, and type comes last.
     */
    public BottomSheetContent(Modifier $modifier, Address address, List addresses, Function0<Unit> onDismiss, Function1<? super Address, Unit> onAddressSelected, int changed, int defaults, int type) {
        this.type = type;
        this.$modifier = $modifier;
        this.address = address;
        this.addresses = addresses;
        this.onDismiss = onDismiss;
        this.onAddressSelected = onAddressSelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        switch (this.type) {
            case 0:
                // The stored changed flags get their lowest bit set and pass through
                // updateChangedFlags before being handed on; the default branch does the same.
                EnrollmentConfirmationBottomSheetKt.EnrollmentConfirmationBottomSheet(this.$modifier, this.address, this.addresses, this.onDismiss, this.onAddressSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                EnrollmentPaymentBillingAddressBottomSheetKt.EnrollmentPaymentBillingAddressBottomSheet(this.$modifier, this.address, this.addresses, this.onDismiss, this.onAddressSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
    }
}
