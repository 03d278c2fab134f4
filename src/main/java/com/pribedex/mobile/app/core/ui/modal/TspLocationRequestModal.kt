/*
 * Shows a modal that asks for location permission and closes itself once the permission has been
 * granted in settings. A lifecycle observer lives as long as this composable; on every ON_RESUME
 * it refreshes the permission state, and if all permissions are granted it calls
 * onDismissRequest(true, false). The primary button uses ModalButtonAction with type 1, which logs
 * a button event and opens the app's settings. The secondary button is delegated to
 * LocationModalAction. The modal's own dismiss callback is a no-op.
 */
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
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState
import com.pribedex.mobile.app.core.ui.permissions.location.rememberLocationPermissionsState
import com.pribedex.mobile.app.libs.designsystem.component.PrePassModal
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
fun TSPLocationRequestModal(
    onDismissRequest: (Boolean, Boolean) -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    state: LocationPermissionsState = rememberLocationPermissionsState(),
    preferences: LegacyPreferences? = localPreferences.current,
) {
    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    // rememberUpdatedState lets the observer, which is built once per lifecycleOwner, read the
    // latest callback and state; without it, the observer would keep the values from the first
    // composition.
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
    val currentState by rememberUpdatedState(state)

    // Keyed on lifecycleOwner: if the owner changes, onDispose removes the old observer and a new
    // one is added to the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The state is refreshed before it is read because the user may have changed
                    // the permission in settings while the app was in the background.
                    currentState.refreshPermissionsStatus()
                    val granted = currentState.allPermissionsGranted
                    if (granted) {
                        // When permissions are still missing, nothing is called and the modal
                        // stays open.
                        currentOnDismissRequest.invoke(true, false)
                    }
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops it from receiving events, and from holding the
        // callback, after the modal leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    PrePassModal(
        modifier = Modifier.testTag(context.getString(R.string.modal_test_tag)),
        onDismissRequest = {},
        primaryButtonLabel = R.string.modal_primary_button_label_allow,
        primaryButtonAction =
            remember(analyticsHelper, context) {
                ModalButtonAction(analyticsHelper, context, 1)
            },
        secondaryButtonLabel = R.string.cta_no_dont_allow,
        secondaryButtonAction =
            remember(
                analyticsHelper,
                context,
                preferences,
                onDismissRequest,
                state,
            ) {
                LocationModalAction(
                    analyticsHelper,
                    context,
                    preferences,
                    onDismissRequest,
                    state,
                )
            },
        title = R.string.modal_title_location,
        message = R.string.location_permission_description,
    )
}

@Preview
@Composable
fun TSPLocationRequestModalPreview() {
    PrePassTheme {
        // The other parameters fall back to their composition-local defaults.
        TSPLocationRequestModal(onDismissRequest = { _, _ -> })
    }
}
