/*
 * Keeps only the given-name errors from each batch of contact validation errors and passes them
 * on, or null when none remain.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList
import arrow.core.toNonEmptyListOrNull

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError

import kotlinx.coroutines.flow.FlowCollector

class GivenNameValidationErrorsCollector(
    private val downstream: FlowCollector<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError>?>,
) : FlowCollector<NonEmptyList<EnrollmentContactValidationError>> {
    /**
     * Each upstream value yields one emission: [given-name, phone] gives a one-item list, while
     * [phone] alone gives null.
     */
    override suspend fun emit(value: NonEmptyList<EnrollmentContactValidationError>) = downstream
        .emit(
            value = value.filterIsInstance<EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError>().toNonEmptyListOrNull(),
        )
}
