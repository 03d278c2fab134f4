/*
 * LocationUtils is a singleton object that declares no members.
 */
package com.pribedex.mobile.app.libs.geofencing.utils

object LocationUtils {
}
