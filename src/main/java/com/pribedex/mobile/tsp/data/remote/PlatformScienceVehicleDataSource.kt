/*
 * Adapts the engine-data subscription into vehicle status updates. It drops store-and-forward
 * events, maps each remaining result to an Either holding a VehicleStatus, and suppresses
 * consecutive equal emissions.
 */
package com.pribedex.mobile.tsp.data.remote

import arrow.core.Either
import com.talnemex.vehicledatasdk.EngineDataSubscriptionClient
import com.pribedex.mobile.app.libs.utility.extensions.resultToEither
import com.pribedex.mobile.tsp.data.TspVehicleDataSource
import com.pribedex.mobile.tsp.models.VehicleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class PlatformScienceVehicleDataSource @Inject constructor(
    engineDataClient: EngineDataSubscriptionClient,
) : TspVehicleDataSource {
    /**
     * Failed results pass the filter, because getOrNull gives null for them and null is not true,
     * so they reach collectors as Left.
     */
    override val vehicleData: Flow<Either<Throwable, VehicleStatus>> =
        engineDataClient
            .engineData()
            // Store-and-forward events are replayed history, not the live vehicle state
            .filter { it.getOrNull()?.isStoreAndForward != true }
            .map { result ->
                result.resultToEither().map {
                    // Only the VIN, ignition and motion values are copied across, and the other
                    // engine fields are dropped.
                    VehicleStatus(
                        vin = it.powerunitVin,
                        isIgnitionOn = it.ignition,
                        isWheelsInMotion = it.wheelsInMotion,
                    )
                }
            }
            .distinctUntilChanged()
}
