package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.ui.state.LCE

import kotlinx.coroutines.flow.FlowCollector

/**
 * If an error state holds anything other than an EnrollmentRegistrationError, the cast throws
 * ClassCastException out of collect.
 */
class RegistrationErrorCollector(
    private val downstream: FlowCollector<EnrollmentRegistrationError?>,
) : FlowCollector<LCE<*, *>> {
    // Only error states carry a registration error; every other state maps to null.
    override suspend fun emit(value: LCE<*, *>) = downstream.emit(
        value = (value as? LCE.Error)?.error as EnrollmentRegistrationError?,
    )
}
