/*
 * Prepares the credit card form for an animated visibility block. It puts
 * SensitiveCreditCardFormContent under the test tag prefix credit_card, so the chain runs prefix,
 * then sensitive wrapper, then padded form.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.creditCard.CreditCardValidationError
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix

internal class AnimatedCreditCardFormContent(
    private val creditCard: CreditCardInformation,
    private val creditCardErrors: List<CreditCardValidationError>,
    private val onValueChange: (CreditCardInformation) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The AnimatedVisibilityScope parameter lets this object fill a content slot of that type. The
     * card, the errors and the callback all come from the constructor.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        WithTestTagPrefix(
            prefix = "credit_card",
            content = SensitiveCreditCardFormContent(
                creditCard = creditCard,
                creditCardErrors = creditCardErrors,
                onValueChange = onValueChange
            )
        )
    }
}
