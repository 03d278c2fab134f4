/*
 * Packs several no-argument actions into one class. Kind picks the branch, and receiver is cast to
 * the type that branch needs, so a receiver of the wrong type fails with ClassCastException only
 * when invoked. Branches with side effects return Unit, and the others return a Boolean.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.BuildConfig
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState
import com.pribedex.mobile.app.core.ui.util.bypassesLocationPermissions

// Shared no-argument lambdas, selected by [kind]
class VehicleActionLambda(private val receiver: Any?, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                (this.receiver as CurrentVehicleViewModel).fetchDriveModeInfo()
                return Unit
            }
            // Returns true when the build config bypasses location permissions. Because of the ||,
            // allPermissionsGranted is read only when there is no bypass.
            1 -> {
                val permissions = this.receiver as LocationPermissionsState
                return BuildConfig().bypassesLocationPermissions() ||
                    permissions.allPermissionsGranted
            }
            // Uses the same test as scrollPastPlaceholder: true only when a first visible item
            // exists and its key is -3000, so an empty list gives false.
            2 -> {
                val firstVisible = (this.receiver as LazyListState)
                    .layoutInfo
                    .visibleItemsInfo
                    .firstOrNull()
                return firstVisible != null && firstVisible.key == -3000
            }
            3 -> {
                (this.receiver as AnalyticsHelper).trackUxEvent(
                    CommonUxEvent.ButtonEvent(12, "clear", "select_vehicle_screen")
                )
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 returns the current value of the State.
                @Suppress("UNCHECKED_CAST")
                return (this.receiver as State<Boolean>).value
            }
        }
    }
}
