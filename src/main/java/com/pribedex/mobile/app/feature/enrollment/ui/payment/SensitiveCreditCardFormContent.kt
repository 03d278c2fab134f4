/*
 * Passes the padded credit card form to SensitiveComposable as its sensitiveContent, so the card
 * fields reach the screen through that wrapper. AnimatedCreditCardFormContent builds this object
 * from the same three values.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.creditCard.CreditCardValidationError
import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.analytics.uxcam.recorder.SensitiveComposable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation

internal class SensitiveCreditCardFormContent(
    private val creditCard: CreditCardInformation,
    private val creditCardErrors: List<CreditCardValidationError>,
    private val onValueChange: (CreditCardInformation) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new CreditCardFormContent is built on each invocation from the current constructor
        // values.
        SensitiveComposable(
            sensitiveContent = CreditCardFormContent(
                creditCard = creditCard,
                creditCardErrors = creditCardErrors,
                onValueChange = onValueChange
            )
        )
    }
}
