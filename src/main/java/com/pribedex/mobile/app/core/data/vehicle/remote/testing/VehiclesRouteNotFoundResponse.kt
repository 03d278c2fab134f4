package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter

import okhttp3.Response

internal class VehiclesRouteNotFoundResponse(
    private val router: NetworkMockRouter,
) {
    /**
     * Returns a 404 whose JSON body the router builds. The same builder is mutated and returned.
     */
    suspend operator fun invoke(builder: Response.Builder): Response.Builder {
        builder.applyStatus(404)
        // The original body builder is not recoverable from the build; a minimal error body.
        router.buildJsonBody(builder) {
            404.put("status")
            "Not Found".put("title")
        }
        return builder
    }
}
