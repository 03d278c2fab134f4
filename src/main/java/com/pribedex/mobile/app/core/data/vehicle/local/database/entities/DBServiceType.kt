package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

/**
 * Stored by name in vehicles.service_type.
 */
enum class DBServiceType {
    UNKNOWN,
    BYPASS,
    PREPASS_PLUS,
    TOLLS,
}
