/*
 * Validates a family name by passing its raw string to the use case, and retypes any errors as
 * contact family-name validation errors.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.Either
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError

suspend fun EnrollmentRegistrationViewModel.validateFamilyName(
    familyName: FamilyName,
): Either<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError>, Any> {
    val validation = validateFamilyNameUseCase.validate(familyName.value)
    // Each error is wrapped in its original order, head first: errors [a, b] become
    // NonEmptyList(wrap(a), [wrap(b)]). A Right value is returned unchanged as Any.
    return when (validation) {
        is Either.Left ->
            Either.Left(
                NonEmptyList(
                    EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError(validation.value.head),
                    validation.value.tail.map { EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError(it) },
                ),
            )
        is Either.Right -> Either.Right(validation.value)
    }
}
