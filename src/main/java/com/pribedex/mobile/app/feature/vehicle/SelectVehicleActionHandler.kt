/*
 * Routes a single untyped argument to one of five view model actions, chosen by the kind code
 * fixed at construction: setting the search text, setting the selected vehicle, adding a vehicle
 * to the marked ids, removing a marked vehicle, or logging a pin or unpin click. Each branch casts
 * p1 to the type it expects, so an argument of another type throws ClassCastException.
 */
package com.pribedex.mobile.app.feature.vehicle

import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData

class SelectVehicleActionHandler(
    private val viewModel: SelectVehicleViewModel,
    private val kind: Int
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                viewModel.searchQuery.value = p1 as String
            }
            1 -> viewModel.selectedVehicle.value = p1 as VehicleWithUserData
            // Assigns a new mutable copy of the current set with the id added, so the state
            // receives a new set object; adding an id that is already present leaves the contents
            // unchanged.
            2 -> viewModel._markedVehicleIds.value = viewModel.markedVehicleIds.value.toMutableSet().apply { add(VehicleId((p1 as VehicleWithUserData).vehicle.id)) }
            3 -> viewModel.removeMarkedVehicle(p1 as VehicleWithUserData)
            else -> {
                val vehicleUserData = p1 as VehicleWithUserData
                viewModel.unpinnedVehicles.value = vehicleUserData
                // The event follows the vehicle's current pin flag: a pinned vehicle logs an unpin
                // click and an unpinned vehicle logs a pin click.
                viewModel.analyticsHelper.logEvent(if (vehicleUserData.isPinned) CommonAnalyticsEvent.UnpinVehicleButtonClicked else CommonAnalyticsEvent.PinVehicleButtonClicked,
                    setOf(CommonAnalyticsProperty.PinnedVinProperty(vehicleUserData.vehicle.id)))
                // unpinnedVehicles holds the request only for the length of this call and is null
                // afterwards.
                viewModel.unpinnedVehicles.value = null
            }
        }
    }
}
