/*
 * Bridges the Backbone SDK's change callbacks into a cold flow of vehicle status. Each collection
 * first checks whether the SDK is installed. If it is, one monitor covers VIN, ignition and
 * motion, and each change or error goes into the channel until the collector cancels. Without the
 * SDK, the flow emits a single Left. The work runs on the IO dispatcher, and consecutive equal
 * emissions are dropped.
 */
package com.pribedex.mobile.tsp.data.remote

import arrow.core.Either
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.tsp.data.TspVehicleDataSource
import com.pribedex.mobile.tsp.models.VehicleStatus
import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.data.Ignition
import com.welvavex.ttm.backbone.api.data.Vin
import com.welvavex.ttm.backbone.api.data.eld.Motion
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class WelvavexVehicleDataSource @Inject constructor(
    @Dispatcher(PrePassDispatchers.IO) tspDispatcher: CoroutineDispatcher,
    backbone: Backbone,
) : TspVehicleDataSource {
    override val vehicleData: Flow<Either<Throwable, VehicleStatus>> =
        channelFlow<Either<Throwable, VehicleStatus>> {
            if (backbone.isInstalled()) {
                val stoppable = backbone.monitorChangesInDataFor(Vin)
                    .alsoMonitor(Ignition)
                    .alsoMonitor(Motion)
                    .handle({ entries ->
                        val vin = entries[Vin]?.data?.value
                        // A missing ignition or motion entry defaults to false, while a missing
                        // VIN stays null.
                        val ignitionOn = entries[Ignition]?.data?.value ?: false
                        val wheelsInMotion = entries[Motion]?.data ?: false
                        trySend(Either.Right(VehicleStatus(vin, ignitionOn, wheelsInMotion)))
                    }, { error ->
                        trySend(Either.Left(error))
                    })

                // Keeps the flow open until cancellation, then stops the monitor so its callbacks
                // end.
                awaitClose {
                    stoppable.stop()
                }
            } else {
                trySend(Either.Left(Throwable("Welvavex Backbone SDK is not installed")))

                // Suspends without completing, so collectors see the error but the flow never
                // finishes on its own.
                awaitClose()
            }
        }.flowOn(tspDispatcher)
            .distinctUntilChanged()
}
