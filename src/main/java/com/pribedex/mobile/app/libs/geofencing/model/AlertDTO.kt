/*
 * Serializable alert payload; every field has a default, so absent keys still decode, and toAlert
 * converts it.
 */
package com.pribedex.mobile.app.libs.geofencing.model

import kotlinx.serialization.Serializable

@Serializable
data class AlertDTO(
    val id: String = "",
    val name: String = "",
    val priority: Int = -1,
    val coordinates: PPCoordinates = PPCoordinates(0.0, 0.0),
    val alertTypeCategoryId: String = "",
    val directionOfTravel: Int = -1,
    val type: String = "",
    val metadataUi: Map<String, String?>? = null,
    val radius: Double = 0.0
) {

    /**
     * Alerts start with inside false; a defaulted empty id or zero radius makes isInvalid return
     * true.
     */
    fun toAlert(): Alert {
        return Alert(metadataUi, alertTypeCategoryId, priority, id, type, name, radius, coordinates, directionOfTravel, inside = false)
    }
}
