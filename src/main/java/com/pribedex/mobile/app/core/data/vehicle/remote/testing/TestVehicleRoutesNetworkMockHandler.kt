/*
 * Singleton, injectable NetworkMockHandler that holds a fixed list of three test APIVehicle
 * records. The mock response classes in this package receive the handler as a constructor argument
 * alongside the vehicles they write.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.testing

import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockHandler
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class TestVehicleRoutesNetworkMockHandler @Inject constructor() : NetworkMockHandler {
        /**
         * The two first vehicles share account 12345. The third has null account and transponder
         * numbers, so it exercises the nullable fields. All three use PREPASS_PLUS and have
         * distinct ids, vehicle numbers and plates.
         */
        internal val vehicles: List<APIVehicle> =
            listOf(
                APIVehicle(
                    id = "1HGBH41JXMN109186",
                    accountNumber = "12345",
                    transponderNumber = "TXN001",
                    vehicleNumber = "80555",
                    licensePlateNumber = "ABC123",
                    licensePlateRegion = "CA",
                    serviceType = APIServiceTypes.PREPASS_PLUS,
                ),
                APIVehicle(
                    id = "2HGBH41JXMN109187",
                    accountNumber = "12345",
                    transponderNumber = "TXN002",
                    vehicleNumber = "80556",
                    licensePlateNumber = "XYZ789",
                    licensePlateRegion = "NY",
                    serviceType = APIServiceTypes.PREPASS_PLUS,
                ),
                APIVehicle(
                    id = "3HGBH41JXMN109188",
                    accountNumber = null,
                    transponderNumber = null,
                    vehicleNumber = "80557",
                    licensePlateNumber = "DEF456",
                    licensePlateRegion = "TX",
                    serviceType = APIServiceTypes.PREPASS_PLUS,
                ),
            )
    }
