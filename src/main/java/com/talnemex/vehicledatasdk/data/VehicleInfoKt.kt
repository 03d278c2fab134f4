/*
 * Builds VehicleInfo from EngineEventData by copying its three identifiers field for field.
 */
@file:JvmName("VehicleInfoKt")

package com.talnemex.vehicledatasdk.data

import com.talnemex.vehicledatasdk.vehicle.data.EngineEventData

fun EngineEventData.toVehicleInfo() =
    VehicleInfo(
        esn = esn,
        powerUnitVin = powerunitVin,
        powerUnitId = powerunitId,
    )
