/*
 * Checks a phone entry with the view model's phone validation use case and reports failures as
 * enrollment contact errors. Each phone error is wrapped one-to-one, keeping order and
 * non-emptiness, so two phone errors come back as two contact errors. The Right side is returned
 * untouched.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.Either
import arrow.core.Nel
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError

internal class PhoneNumberFieldValidator(
    private val viewModel: EnrollmentRegistrationViewModel,
) {
    suspend operator fun invoke(
        phoneNumberInput: PhoneNumberInput,
    ): Either<
            Nel<EnrollmentContactPhoneNumberValidationError>,
            Any?,
            > {
        return viewModel
            .validatePhoneNumberUseCase.validate(phoneNumberInput)
            // Wraps every phone validation error as an enrollment contact error.
            .mapLeft { phoneValidationErrors ->
                phoneValidationErrors.map(::EnrollmentContactPhoneNumberValidationError)
            }
    }
}
