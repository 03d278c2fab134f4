/*
 * Narrows registration errors to contact validation errors: only the invalid-contact variant
 * contributes its non-empty list, while null and every other variant are forwarded as null. One
 * value in always gives one value out, so downstream sees null after any non-validation value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.Nel
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentValidationErrorsCollector(
    private val collector: FlowCollector<Nel<EnrollmentContactValidationError>?>,
) : FlowCollector<EnrollmentRegistrationError?> {
    override suspend fun emit(value: EnrollmentRegistrationError?) {
        val enrollmentContactValidationErrors =
            (value as? EnrollmentRegistrationError.EnrollmentRegistrationInvalidEnrollmentContactError)
                ?.validationErrors

        collector.emit(value = enrollmentContactValidationErrors)
    }
}
