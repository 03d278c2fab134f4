/*
 * Narrows each emitted list of contact validation errors to only its email errors and passes the
 * result to the wrapped collector; EmailValidationErrorsFlow creates one of these for each
 * collection.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList
import arrow.core.toNonEmptyListOrNull
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import kotlinx.coroutines.flow.FlowCollector

class EmailValidationErrorsCollector(
    private val downstream: FlowCollector<@JvmSuppressWildcards
    NonEmptyList<EnrollmentContactValidationError.EnrollmentContactEmailValidationError>?>
) : FlowCollector<@JvmSuppressWildcards NonEmptyList<EnrollmentContactValidationError>> {
  override suspend fun emit(value: NonEmptyList<EnrollmentContactValidationError>) {
    // Kept errors stay in input order, and toNonEmptyListOrNull turns an empty result into null:
    // [email error, family-name error] gives [email error], while [family-name error] alone gives
    // null.
    downstream.emit(value.mapNotNull {
      if (it is EnrollmentContactValidationError.EnrollmentContactEmailValidationError) {
        it
      } else {
        null
      }
    }.toNonEmptyListOrNull())
  }
}
