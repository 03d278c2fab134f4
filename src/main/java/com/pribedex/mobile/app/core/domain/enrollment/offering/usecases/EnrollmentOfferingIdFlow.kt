/*
 * Turns an enrollment flow into a flow of that enrollment's offering id, passing errors through
 * unchanged. Each collection collects the source again, and each source item produces exactly one
 * emitted item, in the same order.
 */
package com.pribedex.mobile.app.core.domain.enrollment.offering.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentOfferingIdFlow(
    private val source: Flow<Either<EnrollmentError, Enrollment>>,
) : Flow<Either<EnrollmentError, EnrollmentOfferingId?>> {
    override suspend fun collect(collector: FlowCollector<Either<EnrollmentError, EnrollmentOfferingId?>>) {
        source.collect {
            // A Right enrollment whose offeringId is null becomes Right(null), not an error.
            collector.emit(
                when (it) {
                    is Either.Right ->
                        Either.Right(
                            it.value.offeringId,
                        )
                    is Either.Left -> it
                },
            )
        }
    }
}
