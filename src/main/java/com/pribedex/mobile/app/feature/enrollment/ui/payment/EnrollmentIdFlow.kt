/*
 * Turns a stream of optional id strings into EnrollmentId values by parsing each non-null string
 * as a UUID.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

internal class EnrollmentIdFlow(
    private val source: Flow<String?>
) : Flow<EnrollmentId> {

    override suspend fun collect(collector: FlowCollector<EnrollmentId>) {
        // Missing ids are skipped rather than emitted as null
        source.filterNotNull().collect { rawValue ->
            val enrollmentId = EnrollmentId(UUID.fromString(rawValue))

            collector.emit(enrollmentId)
        }
    }

}
