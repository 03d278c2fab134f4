/*
 * Captures every argument of a payment screen body composable and replays that call when invoked
 * as a two-argument function, with p1 as the Composer. Values are forwarded in constructor order
 * and nothing is computed or checked, so the fields, the constructor and the call must keep
 * matching order.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod;
import com.pribedex.mobile.app.core.ui.state.LCE;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnrollmentPaymentDetailsContent implements Function2 {
    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.Address $address;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation $creditCard;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation $bankAccount;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails $totalDetails;

    /**
     * A raw LCE with no type argument, handed to PaymentScreenBody exactly as captured.
     */
    public final com.pribedex.mobile.app.core.ui.state.LCE $uiState;

    /**
     * A raw List with no element type; its contents are never read here, only forwarded, and the
     * same holds for $bankAccounts.
     */
    public final java.util.List $cards;

    public final java.util.List $bankAccounts;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod $paymentMethod;

    /**
     * The only primitive among the captured values, passed to PaymentScreenBody ninth, between the
     * payment method and the callbacks.
     */
    public final boolean $isEnabled;

    public final kotlin.jvm.functions.Function1 $onPaymentMethodSelected;

    public final kotlin.jvm.functions.Function1 $onAddCard;

    public final kotlin.jvm.functions.Function1 $onAddBankAccount;

    public final kotlin.jvm.functions.Function1 $onRemove;

    public final kotlin.jvm.functions.Function0 $onSubmit;

    /**
     * Three flag words accompany the fourteen captured values and go through updateChangedFlags
     * on each call, the first with bit 0 set.
     */
    public final int $$changed;

    public final int $$changed1;

    public final int $$changed2;

    /**
     * Argument order mirrors the target call, and the last three ints fill $$changed, $$changed1
     * and $$changed2 in turn.
     */
    public EnrollmentPaymentDetailsContent(Address address, CreditCardInformation creditCard, BankAccountInformation bankAccount, CustomerTotalDetails totalDetails, LCE uiState, List cards, List bankAccounts, PaymentMethod paymentMethod, boolean isEnabled, Function1 onPaymentMethodSelected, Function1 onAddCard, Function1 onAddBankAccount, Function1 onRemove, Function0 onSubmit, int changed, int changed1, int changed2) {
        $address = address;
        $creditCard = creditCard;
        $bankAccount = bankAccount;
        $totalDetails = totalDetails;
        $uiState = uiState;
        $cards = cards;
        $bankAccounts = bankAccounts;
        $paymentMethod = paymentMethod;
        $isEnabled = isEnabled;
        $onPaymentMethodSelected = onPaymentMethodSelected;
        $onAddCard = onAddCard;
        $onAddBankAccount = onAddBankAccount;
        $onRemove = onRemove;
        $onSubmit = onSubmit;
        $$changed = changed;
        $$changed1 = changed1;
        $$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // If the first argument is not a Composer, this cast throws ClassCastException before
        // anything is forwarded.
        Composer composer = (Composer) p1;
        // p2 is not read.
        com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentScreenKt.PaymentScreenBody($address, $creditCard, $bankAccount, $totalDetails, $uiState, $cards, $bankAccounts, $paymentMethod, $isEnabled, $onPaymentMethodSelected, $onAddCard, $onAddBankAccount, $onRemove, $onSubmit, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), RecomposeScopeImplKt.updateChangedFlags($$changed1), RecomposeScopeImplKt.updateChangedFlags($$changed2));
        // Always returns Unit, so callers get no result back from the replayed call.
        return Unit.INSTANCE;
    }
}
