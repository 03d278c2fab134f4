/*
 * Stores all twenty-one arguments of the payment view composable, including three LCE states,
 * together with four flag words, then replays the call as a two-argument function. invoke casts p1
 * to Composer, ignores p2, sets bit 0 of the first flag word, passes the first three words through
 * updateChangedFlags and forwards the fourth unchanged. No value is computed or checked, so the
 * fields, the constructor and the call in invoke must keep one order.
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

public final class EnrollmentPaymentViewContent implements Function2 {
    /**
     * A raw List with no element type, forwarded first; $fees and $vehicles are likewise raw and
     * only passed through.
     */
    public final java.util.List $options;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.Address $address;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation $creditCard;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation $bankAccount;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod $paymentMethod;

    public final com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails $totalDetails;

    public final java.util.List $fees;

    public final java.util.List $vehicles;

    /**
     * The first of three raw LCE states; all three reach EnrollmentPaymentView in field order, as
     * the ninth to eleventh arguments.
     */
    public final com.pribedex.mobile.app.core.ui.state.LCE $uiState;

    public final com.pribedex.mobile.app.core.ui.state.LCE $secondaryUiState;

    public final com.pribedex.mobile.app.core.ui.state.LCE $tertiaryUiState;

    /**
     * The only primitive captured value, passed twelfth, just before the callbacks.
     */
    public final boolean $isEnabled;

    public final kotlin.jvm.functions.Function1 $onPaymentMethodSelected;

    public final kotlin.jvm.functions.Function1 $onAddCard;

    public final kotlin.jvm.functions.Function1 $onAddBankAccount;

    public final kotlin.jvm.functions.Function1 $onRemoveCard;

    public final kotlin.jvm.functions.Function1 $onEditCard;

    public final kotlin.jvm.functions.Function1 $onAction;

    public final kotlin.jvm.functions.Function0 $onBack;

    public final kotlin.jvm.functions.Function0 $onSubmit;

    public final kotlin.jvm.functions.Function0 $onRetry;

    /**
     * The first flag word, and the only one that gets bit 0 set before updateChangedFlags.
     */
    public final int $$changed;

    public final int $$changed1;

    public final int $$changed2;

    /**
     * The fourth flag word, handed on exactly as stored, unlike the first three, which go through
     * updateChangedFlags.
     */
    public final int $$changed3;

    /**
     * Argument order mirrors EnrollmentPaymentView, and the last four ints fill $$changed to
     * $$changed3 in turn.
     */
    public EnrollmentPaymentViewContent(List options, Address address, CreditCardInformation creditCard, BankAccountInformation bankAccount, PaymentMethod paymentMethod, CustomerTotalDetails totalDetails, List fees, List vehicles, LCE uiState, LCE secondaryUiState, LCE tertiaryUiState, boolean isEnabled, Function1 onPaymentMethodSelected, Function1 onAddCard, Function1 onAddBankAccount, Function1 onRemoveCard, Function1 onEditCard, Function1 onAction, Function0 onBack, Function0 onSubmit, Function0 onRetry, int changed, int changed1, int changed2, int changed3) {
        $options = options;
        $address = address;
        $creditCard = creditCard;
        $bankAccount = bankAccount;
        $paymentMethod = paymentMethod;
        $totalDetails = totalDetails;
        $fees = fees;
        $vehicles = vehicles;
        $uiState = uiState;
        $secondaryUiState = secondaryUiState;
        $tertiaryUiState = tertiaryUiState;
        $isEnabled = isEnabled;
        $onPaymentMethodSelected = onPaymentMethodSelected;
        $onAddCard = onAddCard;
        $onAddBankAccount = onAddBankAccount;
        $onRemoveCard = onRemoveCard;
        $onEditCard = onEditCard;
        $onAction = onAction;
        $onBack = onBack;
        $onSubmit = onSubmit;
        $onRetry = onRetry;
        $$changed = changed;
        $$changed1 = changed1;
        $$changed2 = changed2;
        $$changed3 = changed3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException before any call if the first argument is not a Composer.
        Composer composer = (Composer) p1;
        // A stored 8 becomes 8 | 1 = 9 before updateChangedFlags, and 9 stays 9, since setting bit
        // 0 twice changes nothing.
        int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // The second and third words go through updateChangedFlags with no bit added.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags($$changed2);
        // Passes the twenty-one stored values, then the Composer, then the four flag words, in
        // that order.
        com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentScreenKt.EnrollmentPaymentView($options, $address, $creditCard, $bankAccount, $paymentMethod, $totalDetails, $fees, $vehicles, $uiState, $secondaryUiState, $tertiaryUiState, $isEnabled, $onPaymentMethodSelected, $onAddCard, $onAddBankAccount, $onRemoveCard, $onEditCard, $onAction, $onBack, $onSubmit, $onRetry, composer, changed, changed1, changed2, $$changed3);
        // Always returns Unit, whatever the call does.
        return Unit.INSTANCE;
    }
}
