package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

import java.util.Date

/**
 * Every variant carries the time it was fetched.
 */
sealed interface RemoteVehicle {
    val fetched: Date

    data class TspVehicle(
        val vehicle: APITspVehicle,
        override val fetched: Date,
    ) : RemoteVehicle

    /**
     * Unlike the Tsp variant, this one also carries a pre-cleared status.
     */
    data class Vehicle(
        val vehicle: APIVehicle,
        override val fetched: Date,
        val preClearedStatus: RemotePreClearedStatus,
    ) : RemoteVehicle
}
