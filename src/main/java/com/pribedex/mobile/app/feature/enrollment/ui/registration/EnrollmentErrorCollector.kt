/*
 * Maps each load state to a registration error, or to null when the state is not an Error, and
 * passes it on, so every upstream value gives exactly one downstream emission.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentErrorCollector(
    private val collector: FlowCollector<EnrollmentRegistrationError?>,
) : FlowCollector<LCE<*, *>> {
    override suspend fun emit(value: LCE<*, *>) {
        val enrollmentLoadError =
            (value as? LCE.Error<*>)?.error as EnrollmentRegistrationError?
        collector.emit(value = enrollmentLoadError)
    }
}
