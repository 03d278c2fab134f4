/*
 * Wraps an upstream flow of contact validation error lists so that each collection passes its
 * values through a GivenNameValidationErrorsCollector, which feeds the caller's collector nullable
 * error lists.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnrollmentRegistrationViewModelSpecialMap5(
    val upstream: Flow<NonEmptyList<EnrollmentContactValidationError>>
) : Flow<NonEmptyList<EnrollmentContactValidationError>?> {
  override suspend fun collect(collector: FlowCollector<NonEmptyList<EnrollmentContactValidationError>?>) {
    // Each collect call starts a fresh upstream collection with a new collector around the
    // caller's collector.
    upstream.collect(GivenNameValidationErrorsCollector(collector))
  }
}
