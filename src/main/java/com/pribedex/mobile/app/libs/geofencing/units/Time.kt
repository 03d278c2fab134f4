/*
 * Holds only the Unit enum; the private constructor prevents instances.
 */
package com.pribedex.mobile.app.libs.geofencing.units

class Time private constructor() {
    enum class Unit { SECOND }
}
