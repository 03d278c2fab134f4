/*
 * Groups the selected vehicle with the list of pinned vehicles.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

data class MarkedVehicles(
    val selected: Vehicle?,
    val pinned: List<Vehicle>,
) {
    /**
     * Matches on id only, so a pinned copy with different fields still counts as pinned.
     */
    fun isPinned(vehicle: Vehicle): Boolean = pinned.any { it.id == vehicle.id }

    companion object {
        val EMPTY = MarkedVehicles(selected = null, pinned = emptyList())
    }
}
