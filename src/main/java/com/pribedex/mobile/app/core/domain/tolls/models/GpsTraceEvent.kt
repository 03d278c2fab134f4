package com.pribedex.mobile.app.core.domain.tolls.models

/**
 * GPS trace containing posted time, device number, and location list.
 */
data class GpsTraceEvent(
    val postedTime: Long,
    val deviceNumber: String,
    val gpsLocations: List<GpsTraceLocation>
)
