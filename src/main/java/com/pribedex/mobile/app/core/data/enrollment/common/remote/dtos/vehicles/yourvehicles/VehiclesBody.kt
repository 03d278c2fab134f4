/*
 * Moshi data class for one vehicle record. vehicleNumber, vin, licensePlateInfo and declaredWeight
 * must be present, while irpInfo alone may be absent or null.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehiclesBody(
    @Json(name = "vehicleNumber") val vehicleNumber: String,
    @Json(name = "vin") val vin: String,
    @Json(name = "licensePlateInfo") val licensePlateInfo: LicensePlateInfo,
    @Json(name = "declaredWeight") val declaredWeight: Int,
    @Json(name = "irpInfo") val irpInfo: IrpInfo?,
)
