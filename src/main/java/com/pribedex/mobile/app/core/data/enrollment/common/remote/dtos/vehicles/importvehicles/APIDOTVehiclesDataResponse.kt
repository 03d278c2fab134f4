/*
 * Holds one page of vehicle items plus optional paging figures. items defaults to an empty list
 * when the key is absent, and every other field may be null.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.importvehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIDOTVehiclesDataResponse(
    @Json(name = "items") val items: List<APIDOTVehicleItemResponse> = emptyList(),
    @Json(name = "pageNumber") val pageNumber: Double?,
    @Json(name = "pageSize") val pageSize: Double?,
    @Json(name = "totalPages") val totalPages: Double?,
    @Json(name = "hasPreviousPage") val hasPreviousPage: Boolean?,
    @Json(name = "hasNextPage") val hasNextPage: Boolean?
)
