/*
 * Maps stored vehicle rows to domain vehicles inside an Arrow either scope. A FlowCollectorRaise
 * pairs that raise scope with the outer collector. The mapped list is emitted through it, and then
 * the strategy is written to strategyRef. Any error raised in the scope is emitted as a Left by
 * onLeft. A remote flow is collected through EitherRaiseCollector, so only its errors reach the
 * outer collector.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.data.enrollment.common.mappers.toEnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

// Emits the mapped local vehicles, stores the next fetch strategy and runs the remote step only for a RemoteFetch.
internal suspend fun FlowCollector<Either<EnrollmentError, List<EnrollmentVehicle>>>.collectRaiseBlock(
    vehicles: List<DBEnrollmentYourVehicle>,
    strategyRef : Ref.ObjectRef<Repository.FetchStrategy>,
) {
    either<EnrollmentError, Unit> {
        val flowCollectorRaise = FlowCollectorRaise<EnrollmentError, List<EnrollmentVehicle>>(
            this,
            this@collectRaiseBlock
        )
        val strategy: Repository.FetchStrategy = Repository.FetchStrategy.NoFetch
        // The mapping has its own either block, so its result reaches emit as a whole Either
        // instead of being raised in the outer scope.
        val mapEnrollmentYourVehicles = either<EnrollmentError, List<EnrollmentVehicle>> {
            vehicles
                .map { it.toEnrollmentVehicle() }
                .toList()
        }
        flowCollectorRaise.emit(mapEnrollmentYourVehicles)
        // This is written after the emit, so the caller reads the strategy only once the local
        // list has been sent.
        strategyRef.element = strategy
        if (strategy is Repository.FetchStrategy.RemoteFetch) {
            remoteFetchFlow(strategy).collect(
                EitherRaiseCollector<EnrollmentError, Unit, List<EnrollmentVehicle>>(
                    raiseCollector = flowCollectorRaise
                )
            )
        }
    }.onLeft { emitLeft(it) }
}

private fun remoteFetchFlow(
    remoteFetch : Repository.FetchStrategy.RemoteFetch,
) = flow<Either<EnrollmentError, Unit>> {
    // A Left from this block is emitted by onLeft, and a Right result is dropped.
    either<EnrollmentError, Unit> {
        // The remote step does no work for this source
        FlowCollectorRaise<EnrollmentError, Unit>(this, this@flow)
    }.onLeft { emitLeft(it) }
}
