/*
 * Stores the arguments of a payment form selector composable and replays that call when invoked as
 * a two-argument function, with p1 cast to Composer. Values reach PaymentFormSelector in
 * constructor order, followed by the flag words. Nothing is computed or checked, so the fields,
 * the constructor and the call must stay in one order.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnrollmentPaymentMethodContent implements Function2 {
    /**
     * The Modifier comes first, matching the first parameter of PaymentFormSelector.
     */
    public final androidx.compose.ui.Modifier $modifier;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod $paymentMethod;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation $creditCard;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation $bankAccount;

    /**
     * A raw List with no element type; like $bankOptions, it is only forwarded and never read
     * here.
     */
    public final java.util.List $cardOptions;

    public final java.util.List $bankOptions;

    /**
     * A Function1 callback, stored and forwarded as is; none of the three callbacks is called from
     * this class.
     */
    public final kotlin.jvm.functions.Function1 $onSelect;

    public final kotlin.jvm.functions.Function1 $onAddCard;

    public final kotlin.jvm.functions.Function1 $onAddBankAccount;

    /**
     * Two flag words accompany the nine captured values and go through updateChangedFlags on
     * each call, the first with bit 0 set.
     */
    public final int $$changed;

    public final int $$changed1;

    /**
     * Parameter order matches the target call, and the two trailing ints fill $$changed and
     * $$changed1.
     */
    public EnrollmentPaymentMethodContent(Modifier modifier, PaymentMethod paymentMethod, CreditCardInformation creditCard, BankAccountInformation bankAccount, List cardOptions, List bankOptions, Function1 onSelect, Function1 onAddCard, Function1 onAddBankAccount, int changed, int changed1) {
        $modifier = modifier;
        $paymentMethod = paymentMethod;
        $creditCard = creditCard;
        $bankAccount = bankAccount;
        $cardOptions = cardOptions;
        $bankOptions = bankOptions;
        $onSelect = onSelect;
        $onAddCard = onAddCard;
        $onAddBankAccount = onAddBankAccount;
        $$changed = changed;
        $$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) p1;
        // Stored arguments go through unchanged on every call, and p2 is not read.
        com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentScreenKt.PaymentFormSelector($modifier, $paymentMethod, $creditCard, $bankAccount, $cardOptions, $bankOptions, $onSelect, $onAddCard, $onAddBankAccount, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), RecomposeScopeImplKt.updateChangedFlags($$changed1));
        // Returns Unit whatever the replayed call does.
        return Unit.INSTANCE;
    }
}
