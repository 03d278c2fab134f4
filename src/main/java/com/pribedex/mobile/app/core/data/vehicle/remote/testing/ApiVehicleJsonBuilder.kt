/*
 * Writes one APIVehicle into a JsonObjectBuilder in one of two key layouts, chosen by the mode
 * given at construction. As a function type it can be passed to buildJsonObject, which is how
 * VehicleListJsonWriter uses it with mode 0.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle

class ApiVehicleJsonBuilder (
    private val vehicle: APIVehicle,
    private val mode: Int,
) : Function1<JsonObjectBuilder, Unit> {

    // Mode 0 writes the transponder-based layout, any other mode the device-based layout.
    override fun invoke(json: JsonObjectBuilder) {
        with(json) {
            when (mode) {
                0 -> {
                    // Mode 0 puts most fields under their own names. The exceptions are
                    // licensePlateRegion, which goes under licensePlateState, and serviceType,
                    // which is sent as its code in string form.
                    vehicle.id.put("vin")
                    vehicle.accountNumber.put("accountNumber")
                    vehicle.transponderNumber.put("transponderNumber")
                    vehicle.vehicleNumber.put("vehicleNumber")
                    vehicle.licensePlateNumber.put("licensePlateNumber")
                    vehicle.licensePlateRegion.put("licensePlateState")
                    vehicle.serviceType.getCode().toString().put("serviceType")
                }

                else -> {
                    vehicle.id.put("vin")
                    // A null accountNumber throws here through !!. The next line sends transponder
                    // number 123 as deviceId "0123".
                    vehicle.accountNumber!!.toLong().put("accountNumber")
                    "0${vehicle.transponderNumber}".put("deviceId")
                    vehicle.licensePlateRegion.put("baseState")
                    vehicle.licensePlateNumber.put("licensePlate")
                }
            }
        }
    }
}
