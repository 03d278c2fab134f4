/*
 * Adapts a stream of optional registration errors into a stream of contact validation error lists,
 * with null where no contact error is present.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvalidContactValidationErrorsFlow(
    private val upstream: Flow<EnrollmentRegistrationError?>,
) : Flow<NonEmptyList<EnrollmentContactValidationError>?> {

    override suspend fun collect(
        collector: FlowCollector<NonEmptyList<EnrollmentContactValidationError>?>,
    ) {
        // Collection is cold: every call re-collects upstream with a new mapping collector, and it
        // suspends until upstream finishes.
        upstream.collect(
            InvalidContactValidationErrorsCollector(
                downstream = collector,
            ),
        )
    }
}
