/*
 * Wraps one page from listVehicles: the vehicles plus totalCount, which default to empty and zero
 * when their keys are absent.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

 @JsonClass(generateAdapter = true)
data class APIVehicleList(
        @Json(name = "totalCount")
        val totalCount: Int = 0,
        @Json(name = "data")
        val data: List<APIVehicle> = emptyList()
)
