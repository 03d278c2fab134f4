/*
 * Serializable flat fence record with separate latitude and longitude fields and an inside flag.
 */
package com.pribedex.mobile.app.libs.geofencing.model

import kotlinx.serialization.Serializable

@Serializable
data class GeofenceDTO(
    val name: String,
    val radius: Double,
    val latitude: Double,
    val longitude: Double,
    val directionOfTravel: Int,
    val inside: Boolean
)
