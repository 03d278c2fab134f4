/*
 * Turns a stream of load states into a stream of optional registration errors, emitting the error
 * for error states and null for every other state.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.ui.state.LCE

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationErrorFlow(
    private val upstream: Flow<LCE<*, *>>,
) : Flow<EnrollmentRegistrationError?> {

    override suspend fun collect(
        collector: FlowCollector<EnrollmentRegistrationError?>,
    ) = upstream.collect(RegistrationErrorCollector(downstream = collector))
}
