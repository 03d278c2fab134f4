package com.talnemex.vehicledatasdk.data

/**
 * Very basic information about the vehicle
 *
 * @property esn The ESN
 * @property powerUnitVin The powerunit VIN
 * @property powerUnitId The powerunit ID
 */
data class VehicleInfo(
    val esn: String?,
    val powerUnitVin: String?,
    val powerUnitId: String?,
)
