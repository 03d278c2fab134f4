/*
 * Wraps a VIN string; toString returns it unchanged.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

@JvmInline
value class Vin(val value: String) {
    override fun toString(): String = value
}
