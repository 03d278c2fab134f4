package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockHandler
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle

import javax.inject.Singleton

/**
 * A single instance, so every route sees the same vehicle list.
 */
@Singleton
class TestVehicleRoutesNetworkMockHandler
    constructor() : NetworkMockHandler {
        // Fixed fixture of three vehicles with distinct VINs, all PREPASS_PLUS. The first two
        // share account number 12345. The third has null accountNumber and accountName, which
        // covers missing account fields.
        internal val vehicles: List<APIVehicle> =
            listOf(
                APIVehicle(
                    vin = "1HGBH41JXMN109186",
                    accountNumber = "12345",
                    accountName = "TXN001",
                    accountNumberFull = "80555",
                    licensePlate = "ABC123",
                    licensePlateState = "CA",
                    type = APIServiceTypes.PREPASS_PLUS,
                ),
                APIVehicle(
                    vin = "2HGBH41JXMN109187",
                    accountNumber = "12345",
                    accountName = "TXN002",
                    accountNumberFull = "80556",
                    licensePlate = "XYZ789",
                    licensePlateState = "NY",
                    type = APIServiceTypes.PREPASS_PLUS,
                ),
                APIVehicle(
                    vin = "3HGBH41JXMN109188",
                    accountNumber = null,
                    accountName = null,
                    accountNumberFull = "80557",
                    licensePlate = "DEF456",
                    licensePlateState = "TX",
                    type = APIServiceTypes.PREPASS_PLUS,
                ),
            )
    }
