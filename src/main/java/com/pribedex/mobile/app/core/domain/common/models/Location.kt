/*
 * Position fix whose defaults give a point at 0,0 with zero speed and no bearing.
 */
package com.pribedex.mobile.app.core.domain.common.models

data class Location(
    val coordinates: Coordinates = Coordinates(0.0, 0.0),
    val coordinatesAccuracy: Float = 0f,
    val speed: Float = 0f,
    val bearing: Float? = null,
    val bearingAccuracyDegrees: Float? = null,
)
