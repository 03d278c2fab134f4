/*
 * Checks the four contact fields of an enrollment form with the shared validators and, when all of
 * them pass, builds a ValidEnrollmentContact. Each validator's error list is rewrapped into a
 * field-specific EnrollmentContactValidationError, so callers can tell which field failed. The
 * Arrow either block with zipOrAccumulate runs every field check instead of stopping at the first
 * failure, so the Left carries the errors from every failing field.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.raise.either
import arrow.core.raise.zipOrAccumulate

import com.pribedex.mobile.app.core.domain.common.usecases.ValidateEmailUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.ValidateFamilyNameUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.ValidateGivenNameUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.ValidatePhoneNumberUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactInput
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.ValidEnrollmentContact
import javax.inject.Inject

open class ValidateEnrollmentContactUseCase @Inject constructor() {
    // Validates every field and accumulates all errors before failing.
    fun validate(input: EnrollmentContactInput): Either<NonEmptyList<EnrollmentContactValidationError>, ValidEnrollmentContact> {
        // either turns a raise inside zipOrAccumulate into the returned Left; otherwise the built
        // contact becomes the Right.
        return either {
            // Each lambda below runs even if an earlier one raised, and errors are concatenated in
            // lambda order. For example, one given-name error plus two phone errors yields a Left
            // of three, with the given-name error first. The final block runs only when no lambda
            // raised.
            zipOrAccumulate(
                {
                    // bindNel raises the whole mapped NonEmptyList, so multiple errors from one
                    // field are all kept.
                    ValidateGivenNameUseCase.validate(input.givenName)
                        .mapLeft { errors ->
                            errors.map {
                                EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError(
                                    it,
                                )
                            }
                        }.bindNel()
                },
                {
                    ValidateFamilyNameUseCase.validate(input.familyName)
                        .mapLeft { errors ->
                            errors.map {
                                EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError(
                                    it,
                                )
                            }
                        }.bindNel()
                },
                {
                    ValidateEmailUseCase.validate(input.email)
                        .mapLeft { errors ->
                            errors.map {
                                // Email errors get an extra nested wrapper, the local variant of
                                // the email error type.
                                EnrollmentContactValidationError.EnrollmentContactEmailValidationError
                                    .EnrollmentContactEmailLocalValidationError(
                                        it,
                                    )
                            }
                        }.bindNel()
                },
                {
                    ValidatePhoneNumberUseCase.validate(input.phoneNumber)
                        .mapLeft { errors ->
                            errors.map {
                                EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError(
                                    it,
                                )
                            }
                        }.bindNel()
                },
                {
                    // Marketing opt-in is passed through unchecked and cannot contribute an error.
                    input.optIntoMarketing
                },
            ) { givenName, familyName, email, phoneNumber, optIntoMarketing ->
                ValidEnrollmentContact(
                    validGivenName = givenName.value,
                    validFamilyName = familyName.value,
                    validEmail = email.value,
                    validPhoneNumber = phoneNumber.value,
                    optIntoMarketing = optIntoMarketing,
                )
            }
        }
    }
}
