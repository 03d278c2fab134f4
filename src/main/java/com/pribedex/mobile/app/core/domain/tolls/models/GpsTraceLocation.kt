package com.pribedex.mobile.app.core.domain.tolls.models

/**
 * GPS location point model.
 */
data class GpsTraceLocation(
    val id: Int,

    val latitude: Double,
    val longitude: Double,

    val timestamp: Long,

    val timezone: Long,

    val speed: Double,

    val direction: Double,

    val locationAccuracy: Double,

    val deviceId: String
)
