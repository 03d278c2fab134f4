/*
 * Models an alert as a geofence with a mutable inside flag and validates its own fields.
 */
package com.pribedex.mobile.app.libs.geofencing.model

data class Alert(
    val metadataUi: Map<String, String?>?,
    val alertTypeCategoryId: String,
    val priority: Int,
    val id: String,
    val type: String,
    val name: String,
    override val radius: Double,
    override val coordinates: PPCoordinates,
    override val directionOfTravel: Int,
    var inside: Boolean,
) : Geofence() {

    /**
     * True if latitude leaves -90..90, longitude leaves -180..180, id is empty or radius is not
     * positive; exact bounds pass.
     */
    fun isInvalid(): Boolean {
        if (coordinates.latitude > 90 || coordinates.latitude < -90)
            return true
        if (coordinates.longitude > 180 || coordinates.longitude < -180)
            return true
        if (id.isEmpty())
            return true
        if (radius <= 0)
            return true
        return false
    }
}
