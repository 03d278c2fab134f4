package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

import java.util.Date

/**
 * Pairs a fetched vehicle list with the time it was fetched.
 */
data class RemoteVehicleList(
    val list: APIVehicleList,
    val fetched: Date,
)
