/*
 * Result of a VIN read: the VIN and whether it is new, or a failure with an optional cause.
 */
package com.pribedex.mobile.tsp.platformscience

sealed class PSVinData{
    data class Success(
        val vin: String,
        val isNew: Boolean
    ): PSVinData()

    data class Failure(val throwable: Throwable? = null): PSVinData()
}
