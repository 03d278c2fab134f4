/*
 * Builds a mock 404 response whose body is plain text naming the requested VIN, not JSON.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.applyStatus

import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class PrclVehicleNotFoundResponse(
    private val vin: String,
) {
    suspend operator fun invoke(builder: Response.Builder): Response.Builder {
        builder.applyStatus(404)
        val body = "Vehicle Status for VIN '$vin' was not found."
        builder.body(body.toResponseBody())
        return builder
    }
}
