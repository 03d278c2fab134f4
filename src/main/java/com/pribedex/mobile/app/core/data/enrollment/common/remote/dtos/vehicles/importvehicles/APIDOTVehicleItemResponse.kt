/*
 * Holds one vehicle item from a response about imported vehicles, matched to JSON keys by @Json
 * names. irpExpiration is read into irpExp, and weight is read into vehicleWeight.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.importvehicles

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * irpNumber defaults to null when its key is absent. model is nullable, and every other property
 * is non-null with no default.
 */
@JsonClass(generateAdapter = true)
data class APIDOTVehicleItemResponse(
    @Json(name = "vin")
    val vin: String,
    @Json(name = "plateNumber")
    val plateNumber: String,
    @Json(name = "plateState")
    val plateState: String,
    @Json(name = "vehicleNumber")
    val vehicleNumber: String,
    @Json(name = "make")
    val make: String,
    @Json(name = "model")
    val model: String?,
    @Json(name = "irpNumber")
    val irpNumber: String? = null,
    @Json(name = "irpState")
    val irpState: String,
    @Json(name = "irpExpiration")
    val irpExp: Iso8601Date,
    @Json(name = "weight")
    val vehicleWeight: Int,
    @Json(name = "plateAlreadyExists")
    val plateAlreadyExists: Boolean,
)
