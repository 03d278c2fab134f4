/*
 * Turns a local read of enrolled vehicle rows into emissions of domain vehicles.
 * emitLocalEnrollmentVehicles runs the work in an inner flow and forwards everything it emits. On
 * a Right, the row list goes to collectRaiseBlock, which maps and emits it and writes the chosen
 * fetch strategy into the shared strategyRef. On a Left, the error is emitted unchanged.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<Either<EnrollmentError, List<EnrollmentVehicle>>>.emitLocalEnrollmentVehicles(
    either : Either<EnrollmentError, List<DBEnrollmentYourVehicle>>,
    strategyRef : Ref.ObjectRef<Repository.FetchStrategy>,
) {
    emitAll(flow<Either<EnrollmentError, List<EnrollmentVehicle>>> { emitEnrollmentVehicles(either, strategyRef) })
}

private suspend fun FlowCollector<Either<EnrollmentError, List<EnrollmentVehicle>>>.emitEnrollmentVehicles(
    either : Either<EnrollmentError, List<DBEnrollmentYourVehicle>>,
    strategyRef : Ref.ObjectRef<Repository.FetchStrategy>,
) {
    // On a Left, collectRaiseBlock is skipped, so strategyRef keeps the value the caller gave it.
    when(either) {
        is Either.Right -> {
            val vehicles = either.value
            emitAll(flow<Either<EnrollmentError, List<EnrollmentVehicle>>> { collectRaiseBlock(vehicles, strategyRef) })
        }
        is Either.Left -> emitLeft(either.value)
    }
}
