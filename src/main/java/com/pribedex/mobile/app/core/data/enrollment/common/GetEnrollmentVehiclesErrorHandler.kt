/*
 * Passes a caught Throwable on to an error handler by collecting the flow from
 * getEnrollmentVehiclesRaise into the receiver collector.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Either<EnrollmentError, List<EnrollmentVehicle>>>.handleEnrollmentVehiclesError(
    cause: Throwable,
    handleError: suspend FlowCollectorRaise<EnrollmentError, List<EnrollmentVehicle>>.(Throwable) -> Unit,
) {
    // emitAll suspends until the inner flow completes, so everything that flow emits, including a
    // raised error as Left, reaches this collector in order before the function returns.
    emitAll(getEnrollmentVehiclesRaise(cause, handleError))
}
