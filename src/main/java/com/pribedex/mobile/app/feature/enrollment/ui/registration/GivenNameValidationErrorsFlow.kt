/*
 * Turns a stream of contact validation error batches into a stream of given-name error lists, with
 * null where a batch has no given-name errors.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GivenNameValidationErrorsFlow(
    private val upstream: Flow<NonEmptyList<EnrollmentContactValidationError>>,
) : Flow<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError>?> {

    /**
     * Each collect starts its own upstream collection through a new filtering collector, so
     * nothing is shared between collections.
     */
    override suspend fun collect(
        collector: FlowCollector<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError>?>,
    ) = upstream
        .collect(GivenNameValidationErrorsCollector(downstream = collector))
}
