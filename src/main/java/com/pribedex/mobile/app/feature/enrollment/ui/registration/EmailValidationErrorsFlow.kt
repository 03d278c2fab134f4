/*
 * Presents an upstream flow of contact validation error lists as a flow holding only their email
 * errors, emitting null for any list with none.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailValidationErrorsFlow(
    val upstream: Flow<NonEmptyList<EnrollmentContactValidationError>>
) : Flow<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactEmailValidationError>?> {
  override suspend fun collect(collector: FlowCollector<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactEmailValidationError>?>) {
    // Each collect call wraps the caller's collector in a new EmailValidationErrorsCollector and
    // collects upstream through it, so emissions keep upstream order.
    upstream.collect(EmailValidationErrorsCollector(collector))
  }
}
