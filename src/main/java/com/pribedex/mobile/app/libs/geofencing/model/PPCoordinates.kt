/*
 * Serializable longitude and latitude pair; a field missing from decoded input defaults to 0.0.
 */
package com.pribedex.mobile.app.libs.geofencing.model

import kotlinx.serialization.Serializable

@Serializable
data class PPCoordinates(val longitude: Double = 0.0, val latitude: Double = 0.0)
