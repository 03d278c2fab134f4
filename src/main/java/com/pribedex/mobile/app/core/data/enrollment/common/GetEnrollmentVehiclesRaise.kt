/*
 * Builds a cold flow that, when collected, gives the cause to handleError inside an either block,
 * with a FlowCollectorRaise pairing that block's Raise scope with this flow's collector as the
 * handler's receiver.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getEnrollmentVehiclesRaise(
    cause: Throwable,
    handleError: suspend FlowCollectorRaise<EnrollmentError, List<EnrollmentVehicle>>.(Throwable) -> Unit,
): Flow<Either<EnrollmentError, List<EnrollmentVehicle>>> = flow {
    // If handleError raises, the block short-circuits to Left and onLeft emits that error; if the
    // handler returns normally, the result is Right and nothing more is emitted.
    either<EnrollmentError, Unit> {
        val collectorRaise = FlowCollectorRaise(this, this@flow)
        collectorRaise.handleError(cause)
    }
        .onLeft { emitLeft(it) }
}
