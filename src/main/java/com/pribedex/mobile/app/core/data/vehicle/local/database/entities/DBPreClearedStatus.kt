package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

/**
 * Stored by name in vehicles.pre_cleared_status.
 */
enum class DBPreClearedStatus {
    UNKNOWN,
    PENDING,
    PRE_CLEARED,
}
