/*
 * Mock 204 response with no body, which fetchVehicles turns into an empty vehicle list.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.applyStatus

import okhttp3.Response

internal class VehiclesRouteNoContentResponse {
    suspend operator fun invoke(builder: Response.Builder): Response.Builder {
        builder.applyStatus(204)
        return builder
    }
}
