/*
 * Mock 200 response for the vehicle list route. Its JSON body holds a total count and an array of
 * vehicle objects, the same two keys APIVehicleListJsonAdapter reads.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.json.JsonArrayBuilder
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle

import okhttp3.Response

internal class VehiclesRouteListResponse(
    private val router: NetworkMockRouter,
    private val vehicles: ArrayList<APIVehicle>,
    private val items: List<APIVehicle>,
    private val handler: TestVehicleRoutesNetworkMockHandler,
) {
    suspend operator fun invoke(builder: Response.Builder): Response.Builder {
        builder.applyStatus(200)
        // APIVehicleList layout: the total is the full list, "data" the requested page.
        router.buildJsonBody(builder) {
            // For example, 3 vehicles with a page of 2 items gives totalCount 3 and two entries in
            // "data".
            vehicles.size.put("totalCount")
            // VehicleListJsonWriter fills the array from items only, with the handler passed
            // along.
            JsonArrayBuilder().also { VehicleListJsonWriter(items, handler).invoke(it) }.array.put("data")
        }
        return builder
    }
}
