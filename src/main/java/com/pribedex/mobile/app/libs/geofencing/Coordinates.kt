/*
 * Pairs a latitude and longitude as Angle values; fromDegrees converts plain degree doubles
 * through toAngle.
 */
package com.pribedex.mobile.app.libs.geofencing

import com.pribedex.mobile.app.libs.geofencing.units.Angle
import com.pribedex.mobile.app.libs.geofencing.units.toAngle

data class Coordinates(val latitude: Angle, val longitude: Angle) {
    companion object {
        fun fromDegrees(latitude: Double, longitude: Double) =
            Coordinates(latitude.toAngle(), longitude.toAngle())
    }
}
