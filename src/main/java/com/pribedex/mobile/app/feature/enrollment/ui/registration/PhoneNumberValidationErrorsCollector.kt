/*
 * Picks the phone-number errors out of each contact validation error batch and emits them
 * downstream as a non-empty list or null.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList
import arrow.core.toNonEmptyListOrNull

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError

import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberValidationErrorsCollector(
    private val downstream: FlowCollector<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError>?>,
) : FlowCollector<NonEmptyList<EnrollmentContactValidationError>> {

    override suspend fun emit(value: NonEmptyList<EnrollmentContactValidationError>) {
        // filterIsInstance may leave an empty list, which toNonEmptyListOrNull turns into null, so
        // a batch of only [given-name error] emits null.
        downstream.emit(
            value = value.filterIsInstance<EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError>().toNonEmptyListOrNull(),
        )
    }
}
