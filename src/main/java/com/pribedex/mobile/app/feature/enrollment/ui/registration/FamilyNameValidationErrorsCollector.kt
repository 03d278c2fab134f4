/*
 * Narrows each emitted list of contact validation errors to only its family-name errors and passes
 * them on, following the email collector with a different subtype check.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList
import arrow.core.toNonEmptyListOrNull
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import kotlinx.coroutines.flow.FlowCollector

class FamilyNameValidationErrorsCollector(
    private val downstream: FlowCollector<@JvmSuppressWildcards
    NonEmptyList<EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError>?>
) : FlowCollector<@JvmSuppressWildcards NonEmptyList<EnrollmentContactValidationError>> {
  override suspend fun emit(value: NonEmptyList<EnrollmentContactValidationError>) {
    // Kept errors stay in input order, and toNonEmptyListOrNull turns an empty result into null:
    // [email error, family-name error] gives [family-name error], while [email error] alone gives
    // null.
    downstream.emit(value.mapNotNull {
      if (it is EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError) {
        it
      } else {
        null
      }
    }.toNonEmptyListOrNull())
  }
}
