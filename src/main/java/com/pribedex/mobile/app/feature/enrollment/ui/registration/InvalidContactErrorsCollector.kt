/*
 * Extracts the contact validation errors from a registration error and forwards them, or forwards
 * null for any other error kind or for no error.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError

import kotlinx.coroutines.flow.FlowCollector

class InvalidContactErrorsCollector(
    private val downstream: FlowCollector<NonEmptyList<EnrollmentContactValidationError>?>,
) : FlowCollector<EnrollmentRegistrationError?> {

    override suspend fun emit(value: EnrollmentRegistrationError?) {
        // Null input and non-contact errors both emit null, so downstream only learns whether
        // contact validation errors exist.
        downstream.emit(
            value = when (value) {
                is EnrollmentRegistrationError.EnrollmentRegistrationInvalidEnrollmentContactError -> value.validationErrors
                else -> null
            },
        )
    }
}
