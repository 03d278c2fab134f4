package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle

/**
 * Writes one vehicle into a JSON object. The mode picks the key names, so both layouts carry the
 * same vehicle under different keys.
 */
class ApiVehicleJsonBuilder (
    private val vehicle: APIVehicle,
    private val mode: Int,
) : Function1<JsonObjectBuilder, Unit> {

    // Mode 0 writes the transponder-based layout, any other mode the device-based layout.
    override fun invoke(json: JsonObjectBuilder) {
            when(mode) {
                0 -> {
                    with(json) {
                        put(vehicle.vin, "vin")
                        put(vehicle.accountNumber, "accountNumber")
                        put(vehicle.transponderNumber, "transponderNumber")
                        put(vehicle.vehicleNumber, "vehicleNumber")
                        put(vehicle.licensePlateNumber, "licensePlateNumber")
                        put(vehicle.licensePlateRegion, "licensePlateState")
                        put(vehicle.serviceType.code.toString(), "serviceType")
                    }
                }

                else -> {
                    with(json) {
                        put(vehicle.vin, "vin")
                        // accountNumber must be non-null and numeric here. Null throws
                        // NullPointerException, and other text throws NumberFormatException.
                        put(vehicle.accountNumber!!.toLong(), "accountNumber")
                        // deviceId is the transponder number with one leading zero, e.g. "1234"
                        // becomes "01234".
                        put("0${vehicle.transponderNumber}", "deviceId")
                        put(vehicle.licensePlateRegion, "baseState")
                        put(vehicle.licensePlateNumber, "licensePlate")
                    }
                }
            }
        }
    }
