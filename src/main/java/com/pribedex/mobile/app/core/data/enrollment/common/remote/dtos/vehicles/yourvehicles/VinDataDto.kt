/*
 * Moshi data class that pairs a required isValid flag with required nested VinDetailsDto details.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VinDataDto(
    @Json(name = "isValid") val isValid: Boolean,
    @Json(name = "vinDetails") val vinDetails: VinDetailsDto,
)
