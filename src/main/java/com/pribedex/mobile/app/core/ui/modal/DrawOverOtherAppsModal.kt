package com.pribedex.mobile.app.core.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.common.localPreferences
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.core.permissions.SystemPermission
import com.pribedex.mobile.app.core.permissions.state.PermissionState
import com.pribedex.mobile.app.core.permissions.util.isGranted
import com.pribedex.mobile.app.core.permissions.state.rememberPermissionState
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.libs.designsystem.component.PrePassModal
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Preview
@Composable
fun DrawOverOtherAppModalPreview() {
    PrePassTheme {
        DrawOverOtherAppsModal(onDismissRequest = { _, _ -> })
    }
}

@Composable
fun DrawOverOtherAppsModal(
    onDismissRequest: (granted: Boolean, declined: Boolean) -> Unit,
    permissionState: PermissionState = rememberPermissionState(SystemPermission.DRAW_OVER),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    preferences: LegacyPreferences? = localPreferences.current
) {
    val context = LocalContext.current
    val analytics = LocalAnalyticsHelper.current
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
    val currentPermissionState by rememberUpdatedState(permissionState)

    // Keyed on the owner so a new owner gets its own observer and the old one is removed from its
    // lifecycle.
    DisposableEffect(lifecycleOwner) {
        // Closes the modal once the user comes back with the permission granted, reported as a
        // grant that was not declined, as TSPLocationRequestModal reports one
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME && currentPermissionState.status.isGranted()) {
                currentOnDismissRequest(true, false)
            }
        }
        // Adding the observer replays events up to the owner's current state, so an already
        // resumed owner gets ON_RESUME at once and an already granted permission closes the modal
        // on first show.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Close requests are ignored: the modal leaves only through "Not now" or the resume check.
    // "Allow access" never dismisses directly, since the result is read only when the app resumes
    // after the settings screen. "Not now" reports the current status as declined.
    PrePassModal(
        modifier = Modifier.testTag("Draw Over Modal Test Tag"),
        onDismissRequest = {},
        title = R.string.txt_allow_pass_profile_access,
        primaryButtonAction = remember(analytics, context) { ModalButtonAction(analytics, context, 0) },
        primaryButtonLabel = R.string.txt_allow_access,
        message = R.string.txt_to_digital_pass_in_dms,
        secondaryButtonLabel = R.string.txt_not_now,
        secondaryButtonAction = remember(analytics, context, onDismissRequest, permissionState, preferences) {
            LocationModalAction(analytics, context, onDismissRequest, permissionState, preferences)
        },
    )
}
