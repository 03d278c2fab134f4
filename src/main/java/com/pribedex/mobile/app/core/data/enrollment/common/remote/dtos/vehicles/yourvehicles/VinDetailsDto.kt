/*
 * Moshi data class holding decoded vehicle attributes under capitalized JSON names such as Make,
 * Model and ModelYear, unlike the camelCase keys of the neighbouring DTOs.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * VIN is the only non-nullable property, so a payload that omits VIN or sends it as null cannot be
 * parsed. ModelYear is the only numeric field, and every other attribute is an optional string.
 */
@JsonClass(generateAdapter = true)
data class VinDetailsDto(
    @Json(name = "AssemblyPlant") val assemblyPlant: String?,
    @Json(name = "BrakeSystem") val brakeSystem: String?,
    @Json(name = "CabType") val cabType: String?,
    @Json(name = "Chassis") val chassis: String?,
    @Json(name = "CheckDigit") val checkDigit: String?,
    @Json(name = "Country") val country: String?,
    @Json(name = "DriveLineType") val driveLineType: String?,
    @Json(name = "EngineCode") val engineCode: String?,
    @Json(name = "EngineManufacturer") val engineManufacturer: String?,
    @Json(name = "EngineSeriesCode") val engineSeriesCode: String?,
    @Json(name = "EngineType") val engineType: String?,
    @Json(name = "FuelType") val fuelType: String?,
    @Json(name = "GVWRClass") val gvwrClass: String?,
    @Json(name = "Make") val make: String?,
    @Json(name = "Manufacturer") val manufacturer: String?,
    @Json(name = "Model") val model: String?,
    @Json(name = "ModelYear") val modelYear: Int?,
    @Json(name = "ProductionSequenceNumber") val productionSequenceNumber: String?,
    @Json(name = "VIN") val vin: String,
    @Json(name = "VehicleClass") val vehicleClass: String?,
    @Json(name = "VehicleType") val vehicleType: String?,
)
