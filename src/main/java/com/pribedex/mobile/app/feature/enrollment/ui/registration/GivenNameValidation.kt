/*
 * Validates a given name by passing its raw string to the use case, and retypes any errors as
 * contact given-name validation errors.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.Either
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError

suspend fun EnrollmentRegistrationViewModel.validateGivenName(
    givenName: GivenName,
): Either<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError>, Any> {
    val validation = validateGivenNameUseCase.validate(givenName.value)
    // Each error is wrapped in its original order, head first: errors [a, b] become
    // NonEmptyList(wrap(a), [wrap(b)]). A Right value is returned unchanged as Any.
    return when (validation) {
        is Either.Left ->
            Either.Left(
                NonEmptyList(
                    EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError(validation.value.head),
                    validation.value.tail.map { EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError(it) },
                ),
            )
        is Either.Right -> Either.Right(validation.value)
    }
}
