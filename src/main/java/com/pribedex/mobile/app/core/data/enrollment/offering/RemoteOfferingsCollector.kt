/*
 * Lets a flow of unit-or-error results be collected straight into a FlowCollectorRaise: each
 * collected error is handed on as a left value through that raise collector, and successful
 * results produce no output.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

class RemoteOfferingsCollector(
    private val flowRaise: FlowCollectorRaise<EnrollmentOfferingsError, *>
) : FlowCollector<Either<EnrollmentOfferingsError, Unit>> {

    // Only errors are passed on; right values are dropped.
    internal suspend fun emitEither(
        either: Either<EnrollmentOfferingsError, Unit>
    ) {
        if (either is Either.Left) {
            flowRaise.emitLeft(either.value)
        }
    }

    /**
     * Collecting a flow into this collector sends every value through emitEither.
     */
    override suspend fun emit(value: Either<EnrollmentOfferingsError, Unit>) {
        emitEither(value)
    }
}
