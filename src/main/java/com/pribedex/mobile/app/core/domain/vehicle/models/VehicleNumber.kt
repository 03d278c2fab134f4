/*
 * Wraps a vehicle number string; toString returns it unchanged.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

@JvmInline
value class VehicleNumber(val value: String) {
    override fun toString(): String = value
}
