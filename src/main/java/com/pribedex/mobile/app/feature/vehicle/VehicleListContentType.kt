package com.pribedex.mobile.app.feature.vehicle

/**
 * Content types of the vehicle list items, so rows of one kind reuse each other's layouts.
 */
enum class VehicleListContentType {
    VEHICLE,
    PROGRESS,
    LOAD_ERROR,
}
