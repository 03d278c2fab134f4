/*
 * Wraps a vehicle id string; toString gives back the raw value.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
@JvmInline
value class VehicleId(val value: String) {
    override fun toString(): String = value
}
