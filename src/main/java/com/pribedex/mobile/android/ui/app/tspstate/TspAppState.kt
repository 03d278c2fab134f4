/*
 * Holds the Compose UI state of the TSP flow: the view-model snapshot, a saveable
 * denied-permission holder and a retry-auth counter, all passed in from outside. The start
 * destination of the drive flow is derived on each call from permissionDenied, which
 * updatePermissionStatusState and finishPermissionCheck write. The contact-us flag is derived from
 * the counter.
 */
package com.pribedex.mobile.android.ui.app.tspstate

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions

@Stable
class TspAppState(tspBusinessState: TspViewModelState, permissionDenied: MutableState<Permissions?>, tspRetryAuth: MutableIntState) {
    val tspViewModelState = tspBusinessState
    val permissionDenied =permissionDenied
    /**
     * This is the same counter object, exposed as MutableState<Int>, so writes here change the
     * state held by the caller.
     */
    val tspRetryAuth: MutableState<Int> = tspRetryAuth
    /**
     * Recomputes when the counter changes: 2 gives false and 3 gives true.
     */
    val showContactUs: State<Boolean> = derivedStateOf { tspRetryAuth.intValue > 2 }

    fun getStartTSPDriveDestination(): String {
        // Null means no permission result has been recorded yet. A denied push-notification
        // permission counts like NONE and does not block the vehicle route.
        return when(permissionDenied.value){
            null->{
                Screen.TspDrivePermissions.route
            }
            Permissions.PUSH_NOTIFICATION, Permissions.NONE->{
                "tsp_current_vehicle_destination_route"
            }
            else->{
                Screen.TspPermissionDenied.route
            }
        }
    }

    /**
     * A permission of the TSP check was denied: it is recorded for the start destination, then
     * [onUpdated] runs.
     */
    fun updatePermissionStatusState(permission: Permissions?, preferences: LegacyPreferences?, onUpdated: () -> Unit) {
        permissionDenied.value = permission
        // The callback runs after the write, so it sees the new value.
        onUpdated()
    }

    /**
     * Every permission was asked: NONE marks the check as passed, and analytics are enabled.
     */
    fun finishPermissionCheck(preferences: LegacyPreferences?) {
        // With null preferences, analytics are skipped but NONE is still set.
        preferences?.setAnalyticsEnabled(true)
        permissionDenied.value = Permissions.NONE
    }

    override fun toString(): String {
        // The start destination shown is computed at call time.
        return "TspAppState(tspAuthenticationError=${tspViewModelState.tspAuthenticationError}, vinNotFoundError=${tspViewModelState.vinNotFoundError}, permissionListStatus=${tspViewModelState.tspConfiguration.permissionsList}, permissionDenied=${permissionDenied.value}, tspRetryAuth=${tspRetryAuth.value}, showContactUs=${showContactUs.value}, startTSPDriveDestination=${getStartTSPDriveDestination()}, )"
    }


}
