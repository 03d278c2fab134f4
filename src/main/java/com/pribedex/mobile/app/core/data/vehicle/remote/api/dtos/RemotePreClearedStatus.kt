package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

/**
 * Pre-clearance of a vehicle as read from the vehicle status endpoints.
 */
enum class RemotePreClearedStatus {
    UNKNOWN,
    PENDING,
    PRE_CLEARED,
}
