/*
 * Forwards the validation error list carried by an invalid-contact registration error to the
 * wrapped collector, and forwards null for every other input.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import kotlinx.coroutines.flow.FlowCollector

class EnrollmentRegistrationViewModelSpecialMap8Collector(
    private val downstream: FlowCollector<@JvmSuppressWildcards NonEmptyList<EnrollmentContactValidationError>?>
) : FlowCollector<@JvmSuppressWildcards EnrollmentRegistrationError?> {
  override suspend fun emit(value: EnrollmentRegistrationError?) {
    // A null input or any other EnrollmentRegistrationError subtype fails the safe cast and emits
    // null; a matching error's list is passed on unchanged and is never empty, because it is a
    // NonEmptyList.
    downstream.emit((value as?
    EnrollmentRegistrationError.EnrollmentRegistrationInvalidEnrollmentContactError)?.validationErrors)
  }
}
