/*
 * Exposes the registration errors of a load-state flow as a cold flow: each collect starts a fresh
 * collection of the upstream and routes every value through EnrollmentErrorCollector, which yields
 * an error or null.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentErrorFlow(
    private val upstream: Flow<LCE<*, *>>,
) : Flow<EnrollmentRegistrationError?> {
    override suspend fun collect(collector: FlowCollector<EnrollmentRegistrationError?>) {
        upstream.collect(
            collector = EnrollmentErrorCollector(
                collector = collector,
            ),
        )
    }
}
