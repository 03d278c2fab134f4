/*
 * Acts as one of two callbacks, picked by the constructor. With a handler it fills a JSON array
 * with vehicle objects. Without one it works as a predicate over alerts.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.json.JsonArrayBuilder
import com.pribedex.mobile.app.core.data.common.network.json.buildJsonObject
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle
import com.pribedex.mobile.app.core.domain.alert.models.Alert

class VehicleListJsonWriter private constructor(
    private val mode: Int,
    private val list: List<Any?>,
) : Function1<Any?, Any> {

    /**
     * Mode 1, so invoke treats its argument as an Alert.
     */
    constructor(list: List<Any?>) : this(1, list)

    // The handler only selects the vehicle list variant.
    constructor(list: List<Any?>, handler: TestVehicleRoutesNetworkMockHandler) : this(0, list)

    override fun invoke(p1: Any?): Any {
        when (mode) {
            // Each vehicle is written in ApiVehicleJsonBuilder's mode 0 layout and appended in
            // list order. An element that is not an APIVehicle throws ClassCastException when it
            // is reached.
            0 -> {
                (p1 as JsonArrayBuilder).apply {
                    (list as List<APIVehicle>).forEach { v ->
                        buildJsonObject(ApiVehicleJsonBuilder(v, 0)).add()
                    }
                }
                return Unit
            }

            else -> {
                val alert = p1 as Alert
                // Returns true only when the alert is absent from the list, compared with equals.
                return !list.contains(alert)
            }
        }
    }
}
