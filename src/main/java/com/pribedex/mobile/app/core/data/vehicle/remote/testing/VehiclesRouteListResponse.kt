package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import coil.compose.g

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle

import okhttp3.Response

internal class VehiclesRouteListResponse(
    private val router: NetworkMockRouter,
    private val vehicles: ArrayList<APIVehicle>,
    private val items: List<APIVehicle>,
    private val handler: TestVehicleRoutesNetworkMockHandler,
) {
    /**
     * Returns a 200. The body comes from vehicles, items and handler and is passed to
     * router.buildJsonBody.
     */
    suspend operator fun invoke(builder: Response.Builder): Response.Builder {
        builder.applyStatus(status = 200)
        val body = g(vehicles, items, handler, 5)
        router.buildJsonBody(builder, body)
        return builder
    }
}
