/*
 * Domain service type, with the same values as DBServiceType.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

enum class ServiceType {
    UNKNOWN,
    BYPASS,
    PREPASS_PLUS,
    TOLLS,
}
