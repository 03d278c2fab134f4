/*
 * Pairs an optional vin with optional error text; both default to null.
 */
package com.pribedex.mobile.tsp.platformscience.models

data class PsVehicleState(
    val vin: String? = null,
    val error: String? = null
)
