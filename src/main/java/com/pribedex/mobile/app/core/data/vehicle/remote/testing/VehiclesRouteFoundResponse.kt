/*
 * Mock 200 response for a vehicle lookup that finds the vehicle. The given vehicle is written as
 * the JSON body through the router.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.json.buildJsonObject
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle

import okhttp3.Response

import org.json.JSONObject

internal class VehiclesRouteFoundResponse(
    private val router: NetworkMockRouter,
    private val handler: TestVehicleRoutesNetworkMockHandler,
    private val vehicle: APIVehicle,
) {
    suspend operator fun invoke(builder: Response.Builder): Response.Builder {
        builder.applyStatus(200)
        // This class differs from PrclVehicleFoundResponse only in this argument: it passes 0 to
        // ApiVehicleJsonBuilder, where that class passes 1.
        val body: JSONObject = buildJsonObject(ApiVehicleJsonBuilder(vehicle, 0))
        router.setJsonBody(builder, body)
        return builder
    }
}
