/*
 * Adapts a load-state flow into a flow of registration errors by wrapping the downstream collector
 * in EnrollmentErrorCollectorAlt; nothing runs until collect is called, and each call collects the
 * upstream again from the start.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentErrorFlowAlt(
    private val upstream: Flow<LCE<*, *>>,
) : Flow<EnrollmentRegistrationError?> {
    override suspend fun collect(collector: FlowCollector<EnrollmentRegistrationError?>) {
        upstream.collect(
            collector = EnrollmentErrorCollectorAlt(
                collector = collector,
            ),
        )
    }
}
