/*
 * Decides which permission prompt, if any, to show for a list of TSP permission statuses, and
 * shows the prompts one at a time. The statuses are split into required and optional lists and
 * turned into three request flags held in one remembered state. Nothing is shown until the screen
 * first reaches ON_RESUME. After that the flags are checked in a fixed order (push notification,
 * background location, then draw-over), and the first one still set picks the modal and its result
 * handler. When no flag is set, onDismissRequest is called.
 */
package com.pribedex.mobile.tsp.ui.common.permissions

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.pribedex.mobile.android.ui.common.permissions.PushNotificationPermission
import com.pribedex.mobile.android.ui.login.LoginCallbackHandler
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.common.LocalPreferences
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.core.permissions.SystemPermission
import com.pribedex.mobile.app.core.permissions.state.PermissionState
import com.pribedex.mobile.app.core.permissions.state.rememberPermissionState
import com.pribedex.mobile.app.core.permissions.util.LegacyPermissionChecker
import com.pribedex.mobile.app.core.permissions.util.isGranted
import com.pribedex.mobile.app.core.ui.modal.DrawOverOtherAppsModal
import com.pribedex.mobile.app.core.ui.modal.TSPLocationRequestModal
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState
import com.pribedex.mobile.app.core.ui.permissions.location.rememberLocationPermissionsState
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPPermissionStatus
import com.pribedex.mobile.tsp.data.models.local.TspRequiredPermissions

@Composable
fun CheckTSPPermissions(
    permissions: List<TSPPermissionStatus> = emptyList(),
    displayErrorScreen: (Permissions?) -> Unit,
    onDismissRequest: () -> Unit,
    locationPermissionsState: LocationPermissionsState = rememberLocationPermissionsState(),
    permissionState: PermissionState = rememberPermissionState(SystemPermission.DRAW_OVER),
    localPreferences: LegacyPreferences? = LocalPreferences.current,
    context: Context = LocalContext.current,
) {

    // Each status maps to a required permission or to null, and the nulls are dropped, so an empty
    // input gives an empty list.
    val requiredPermissions = permissions.mapNotNull {
        it.getRequiredPermissionFromStatus
    }

    val optionalPermissions = permissions.mapNotNull {
        it.getOptionalPermissionFromStatus
    }
    // If no preferences are available, analytics counts as enabled, so the draw-over check below
    // then depends only on the overlay status.
    val analyticsEnabled = localPreferences?.isAnalyticsEnabled() ?: true

    val analyticsHelper = LocalAnalyticsHelper.current

    // Stays false until the first resume, so no prompt and no dismissal happen in compositions
    // before the screen is resumed.
    val trigger = remember { mutableStateOf(false) }

    // Updates the trigger in the state.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        trigger.value = true
    }

    // Computed once with no keys, so later changes to permissions, preferences or granted status
    // do not recompute these flags by themselves. A permission in either list is requested only if
    // it is not already granted. For draw-over, a required DRAW_OVER forces the request; otherwise
    // the request needs the overlay permission to be missing and analytics to be enabled.
    val tspPermissions = remember {
        mutableStateOf(
            TspRequiredPermissions(
                requestPushNotification = (requiredPermissions.contains(
                    Permissions.PUSH_NOTIFICATION
                ) || optionalPermissions.contains(
                    Permissions.PUSH_NOTIFICATION
                )) && !LegacyPermissionChecker.hasNotificationPermission(context),
                requestBackgroundLocation = (requiredPermissions.contains(
                    Permissions.BACKGROUND_LOCATION
                ) || optionalPermissions.contains(
                    Permissions.BACKGROUND_LOCATION
                )) && !locationPermissionsState.allPermissionsGranted,
                requestDrawOver = !TextUtils.equals("exampleBrand", "partnerFleet") &&
                        (requiredPermissions.contains(
                            Permissions.DRAW_OVER
                        ) || (!permissionState.status.isGranted() && analyticsEnabled))
            )
        )
    }

    if (trigger.value) {
        // Order matters here. If push is false and both location and draw-over are true, the
        // location modal shows, and draw-over waits until requestBackgroundLocation turns false.
        // Each branch reads tspPermissions.value, so any write to it recomposes this block and
        // moves on to the next pending flag.
        when {
            tspPermissions.value.requestPushNotification -> {
                // The handler is rebuilt only when a key changes. requiredPermissions is a new
                // list on each composition, but list equality compares contents, so the same
                // contents keep the same handler. The handler gets a copy of the list and the
                // shared flag state.
                val modalCallbackHandler = remember(
                    requiredPermissions,
                    displayErrorScreen,
                    analyticsHelper
                ) {
                    LoginCallbackHandler(
                        ArrayList(requiredPermissions),
                        displayErrorScreen,
                        analyticsHelper,
                        tspPermissions,
                    )
                }

                // The dialog's result is passed straight to the handler's invoke.
                PushNotificationPermission { modalCallbackHandler(it) }
            }

            tspPermissions.value.requestBackgroundLocation -> {
                val modalCallbackHandler = remember(
                    requiredPermissions,
                    displayErrorScreen,
                    analyticsHelper
                ) {
                    BackgroundLocationResultHandler(
                        ArrayList(requiredPermissions),
                        displayErrorScreen,
                        analyticsHelper,
                        tspPermissions,
                    )
                }
                TSPLocationRequestModal(onDismissRequest = { first, second -> modalCallbackHandler(first, second) })
            }

            tspPermissions.value.requestDrawOver -> {
                val modalCallbackHandler = remember(
                    requiredPermissions,
                    localPreferences,
                    displayErrorScreen,
                    analyticsHelper
                ) {
                    DrawOverResultHandler(
                        ArrayList(requiredPermissions),
                        localPreferences,
                        displayErrorScreen,
                        analyticsHelper,
                        tspPermissions,
                    )
                }
                DrawOverOtherAppsModal(onDismissRequest = { first, second -> modalCallbackHandler(first, second) })
            }

            else -> onDismissRequest()
        }
    }
}
