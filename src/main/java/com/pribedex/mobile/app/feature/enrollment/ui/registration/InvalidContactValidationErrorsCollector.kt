/*
 * Maps each optional registration error to its contact validation errors, passing null downstream
 * whenever the error is absent or of another kind.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError

import kotlinx.coroutines.flow.FlowCollector

class InvalidContactValidationErrorsCollector(
    private val downstream: FlowCollector<NonEmptyList<EnrollmentContactValidationError>?>,
) : FlowCollector<EnrollmentRegistrationError?> {

    override suspend fun emit(value: EnrollmentRegistrationError?) {
        // The list is forwarded whole, not filtered by field, and one emission goes downstream for
        // every upstream value, including repeated nulls.
        downstream.emit(
            value = when (value) {
                is EnrollmentRegistrationError.EnrollmentRegistrationInvalidEnrollmentContactError -> value.validationErrors
                else -> null
            },
        )
    }
}
