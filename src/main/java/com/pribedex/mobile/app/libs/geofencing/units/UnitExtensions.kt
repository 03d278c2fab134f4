/*
 * Turns any Number into an Angle, reading its double value as degrees.
 */
package com.pribedex.mobile.app.libs.geofencing.units

fun Number.toAngle(): Angle {
    return Angle(this.toDouble(), Angle.Unit.DEGREES)
}
