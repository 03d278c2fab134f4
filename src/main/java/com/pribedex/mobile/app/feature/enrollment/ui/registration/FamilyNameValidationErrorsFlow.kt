/*
 * Presents an upstream flow of contact validation error lists as a flow holding only their
 * family-name errors, emitting null for any list with none.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FamilyNameValidationErrorsFlow(
    val upstream: Flow<NonEmptyList<EnrollmentContactValidationError>>
) : Flow<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError>?> {
  override suspend fun collect(collector: FlowCollector<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError>?>) {
    // Each collect call wraps the caller's collector in a new FamilyNameValidationErrorsCollector
    // and collects upstream through it, so emissions keep upstream timing and order.
    upstream.collect(FamilyNameValidationErrorsCollector(collector))
  }
}
