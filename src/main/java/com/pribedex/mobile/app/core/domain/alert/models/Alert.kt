package com.pribedex.mobile.app.core.domain.alert.models

import com.pribedex.mobile.app.core.domain.common.models.Coordinates
import kotlinx.serialization.Serializable

/**
 * An alert in range of the driver. Its serialized fields match the geofencing AlertDTO, which it
 * is converted to through JSON.
 */
@Serializable
data class Alert(
    val id: String,
    val name: String,
    val priority: Int,
    val coordinates: Coordinates,
    val alertTypeCategoryId: String,
    val directionOfTravel: Int,
    val type: String,
    val metadataUi: Map<String, String>?,
    val radius: Double,
) {
    val alertId: String get() = id

    val alertName: String get() = name
}
