package com.pribedex.mobile.app.core.data.vehicle.remote.datasource

import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicleList
import java.util.Date
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * Remote vehicle operations. fetchVehicles is paged by offset and limit.
 */
internal interface VehicleRemoteDataSource {
    suspend fun fetchVehicles(
        offset: Int,
        limit: Int,
        vins: List<String>,
        accountNumber: String,
    ): APIVehicleList

    suspend fun fetchVehicle(
        accountNumber: String,
        isTspVehicle: Boolean,
    ): APIVehicle

    /**
     * Returns a Flow of vehicle results. A null pollInterval is allowed, and throwWhen is a Date.
     */
    fun pollVehicle(
        vin: String,
        isTspVehicle: Boolean,
        pollInterval: Duration?,
        throwWhen: Date,
    ): Flow<APIVehicle>
}
