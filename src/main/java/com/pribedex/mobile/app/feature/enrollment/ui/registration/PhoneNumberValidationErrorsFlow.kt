/*
 * Exposes the phone-number errors of a stream of contact validation error batches as its own
 * stream, emitting null for batches without them.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberValidationErrorsFlow(
    private val upstream: Flow<NonEmptyList<EnrollmentContactValidationError>>,
) : Flow<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError>?> {

    override suspend fun collect(
        collector: FlowCollector<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError>?>,
    ) {
        // Each call collects upstream anew and wraps the given collector in a phone-number filter;
        // upstream exceptions are not caught here.
        upstream.collect(
            PhoneNumberValidationErrorsCollector(
                downstream = collector,
            ),
        )
    }
}
