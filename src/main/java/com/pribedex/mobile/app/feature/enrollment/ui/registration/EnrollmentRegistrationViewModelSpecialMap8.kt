/*
 * Turns a flow of registration errors into a flow of contact validation error lists, emitting the
 * list carried by an invalid-contact error and null for any other error.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnrollmentRegistrationViewModelSpecialMap8(
    val upstream: Flow<EnrollmentRegistrationError>
) : Flow<NonEmptyList<EnrollmentContactValidationError>?> {
  override suspend fun collect(collector: FlowCollector<NonEmptyList<EnrollmentContactValidationError>?>) {
    // Upstream values are non-null here even though the collector accepts nullable input, so null
    // is emitted only for error kinds that do not match.
    upstream.collect(EnrollmentRegistrationViewModelSpecialMap8Collector(collector))
  }
}
