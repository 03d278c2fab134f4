/*
 * Adapts the unit results of a reload flow to the offering flow. A successful reload carries no
 * offering and is dropped. Each error is passed to the wrapped FlowCollectorRaise through
 * emitLeft.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each left error to the FlowCollectorRaise; right values are ignored. */
internal class OfferingRaiseCollector(
    private val collectorRaise: FlowCollectorRaise<EnrollmentOfferingsError, EnrollmentOffering>
) : FlowCollector<Either<EnrollmentOfferingsError, Unit>> {
    /**
     * Runs once per reload result, in arrival order; the fold re-emits no right value.
     */
    override suspend fun emit(value: Either<EnrollmentOfferingsError, Unit>) {
        value.fold(
            ifLeft = { collectorRaise.emitLeft(it) },
            ifRight = {}
        )
    }
}
