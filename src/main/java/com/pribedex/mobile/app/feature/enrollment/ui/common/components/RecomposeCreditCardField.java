/*
 * Replays one payment form text field with a Composer. Indexes 0 to 3 select the confirm-routing,
 * confirm-account, account-number and routing-number fields of the bank account form. Indexes 4 to
 * 6 select the card holder name, expiration date and CVV fields of the credit card form. Any other
 * index selects the card number field. Each field receives the modifier, value, error flag, error
 * text, action and change callbacks, changed and defaults exactly as stored, plus the composer.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeCreditCardField implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final String value;
    /**
     * Handed to the field together with errorText; this class never reads either, so how an error
     * is shown is left to the field.
     */
    public final boolean isError;
    public final String errorText;
    public final Function0<Unit> onAction;
    /**
     * Declared with ? super String, so a callback written for a supertype such as Object also
     * fits.
     */
    public final Function1<? super String, Unit> onValueChange;
    /**
     * Forwarded as stored in every branch, with no lowest-bit adjustment or updateChangedFlags
     * call, unlike AddressFieldsComposable.
     */
    public final int changed;
    public final int defaults;
    // Selects which bank account or credit card field this instance recomposes.
    public final int index;

    /**
     * index is the last argument, after changed and defaults; mixing those ints up picks a
     * different field, for example an index of 2 draws AccountNumberTextField.
     */
    public RecomposeCreditCardField(Modifier modifier, String value, boolean isError, String errorText, Function0<Unit> onAction, Function1<? super String, Unit> onValueChange, int changed, int defaults, int index) {
        this.index = index;
        this.modifier = modifier;
        this.value = value;
        this.isError = isError;
        this.errorText = errorText;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // Every case null-checks num through getClass before drawing; the number itself is never
        // read.
        switch (this.index) {
            case 0:
                num.getClass();
                BankAccountFormKt.ConfirmRoutingNumberTextField(this.modifier, this.value, this.isError, this.errorText, this.onAction, this.onValueChange, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                BankAccountFormKt.ConfirmAccountNumberTextField(this.modifier, this.value, this.isError, this.errorText, this.onAction, this.onValueChange, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                BankAccountFormKt.AccountNumberTextField(this.modifier, this.value, this.isError, this.errorText, this.onAction, this.onValueChange, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                BankAccountFormKt.RoutingNumberTextField(this.modifier, this.value, this.isError, this.errorText, this.onAction, this.onValueChange, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                CreditCardFormKt.CardHolderNameTextField(this.modifier, this.value, this.isError, this.errorText, this.onAction, this.onValueChange, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                CreditCardFormKt.ExpirationDateTextField(this.modifier, this.value, this.isError, this.errorText, this.onAction, this.onValueChange, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                CreditCardFormKt.CVVTextField(this.modifier, this.value, this.isError, this.errorText, this.onAction, this.onValueChange, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            // Index 7 and any value outside 0 to 6, such as -1 or 12, draw the credit card number
            // field.
            default:
                num.getClass();
                CreditCardFormKt.CreditCardNumberTextField(this.modifier, this.value, this.isError, this.errorText, this.onAction, this.onValueChange, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
