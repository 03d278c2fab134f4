/*
 * Chains onto a registration-error flow to yield the contact validation errors it carries,
 * wrapping the caller's collector in EnrollmentValidationErrorsCollector on each collect.
 * Exceptions and cancellation from the upstream reach the caller unchanged, since no operator sits
 * between them.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.Nel
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentValidationErrorsFlow(
    private val upstream: Flow<EnrollmentRegistrationError?>,
) : Flow<Nel<EnrollmentContactValidationError>?> {
    override suspend fun collect(
        collector: FlowCollector<Nel<EnrollmentContactValidationError>?>,
    ) {
        upstream.collect(
            collector = EnrollmentValidationErrorsCollector(
                collector = collector,
            ),
        )
    }
}
