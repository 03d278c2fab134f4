/*
 * Maps each load state for the wrapped collector: an Error state's payload is cast to
 * EnrollmentRegistrationError, and any other state is forwarded as null, one output per input.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentErrorCollectorAlt(
    private val collector: FlowCollector<EnrollmentRegistrationError?>,
) : FlowCollector<LCE<*, *>> {
    override suspend fun emit(value: LCE<*, *>) {
        val enrollmentRegistrationError =
            (value as? LCE.Error<*>)?.error as EnrollmentRegistrationError?
        collector.emit(value = enrollmentRegistrationError)
    }
}
