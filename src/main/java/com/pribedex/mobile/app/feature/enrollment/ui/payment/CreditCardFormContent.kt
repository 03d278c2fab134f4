/*
 * Lays out the shared CreditCardForm with the theme's medium horizontal padding. It passes the
 * current card data and its validation errors down and sends each edit back through onValueChange.
 * It is the innermost step that SensitiveCreditCardFormContent wraps.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.creditCard.CreditCardValidationError
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CreditCardForm
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal class CreditCardFormContent(
    private val creditCard: CreditCardInformation,
    private val creditCardErrors: List<CreditCardValidationError>,
    private val onValueChange: (CreditCardInformation) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is validated here: the error list is passed through unchanged, and an empty list
        // passes no field errors.
        CreditCardForm(
            modifier = Modifier.padding(horizontal = PrePassTheme.paddings.horizontal.m),
            creditCardInformation = creditCard,
            creditCardValidationErrorList = creditCardErrors,
            updateCreditCardInfo = onValueChange
        )
    }
}
