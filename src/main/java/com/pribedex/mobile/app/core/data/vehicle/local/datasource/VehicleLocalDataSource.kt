package com.pribedex.mobile.app.core.data.vehicle.local.datasource

/**
 * Has no members, so callers typed to it cannot reach unpinVehicleTransaction.
 */
interface VehicleLocalDataSource
