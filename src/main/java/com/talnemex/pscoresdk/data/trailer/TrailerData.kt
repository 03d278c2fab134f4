package com.talnemex.pscoresdk.data.trailer

/**
 * A trailer record as the trailer data provider holds it (as JSON), and as put into it.
 */
data class TrailerData(
    val vin: String? = null,
    val id: String? = null,
    val tractorVin: String? = null,
    val eventType: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val timestamp: Long? = null,
    val trackerAttributes: TrackerAttributes = TrackerAttributes(),
    val make: String? = null,
    val model: String? = null,
    val type: String? = null,
) {
    /**
     * The app that tracked the trailer.
     */
    data class TrackerAttributes(
        val appPackage: String? = null,
        val versionName: String? = null,
        val versionCode: Long? = null,
    )
}
