/*
 * Shows a one-button modal saying a vehicle is unavailable. Tapping the button logs a UX button
 * event labelled with the button's text and then calls onDismiss.
 */
package com.pribedex.mobile.app.core.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.libs.designsystem.component.PrePassModal
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
fun VehicleUnavailableModal(onDismiss: () -> Unit = {}) {
    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current

    // Keyed on all three captured values, so the lambda is rebuilt only when one of them changes
    // and stays stable across other recompositions.
    val onConfirm =
        remember(
            onDismiss,
            analyticsHelper,
            context,
        ) {
            {
                // The event is logged before onDismiss, so it is recorded even if dismissing
                // removes this modal from composition.
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.vehicle_unavailable_cta),
                        "vehicle_unavailable_modal",
                    ),
                )
                onDismiss()
            }
        }

    PrePassModal(
        onDismissRequest = {},
        primaryButtonLabel = R.string.vehicle_unavailable_cta,
        primaryButtonAction = { onConfirm() },
        title = R.string.vehicle_unavailable_title,
        message = R.string.vehicle_unavailable_body,
    )
}

@Preview
@Composable
fun VehicleUnavailableModalPreview() {
    PrePassTheme {
        // The default no-op onDismiss lets the preview run without arguments.
        VehicleUnavailableModal()
    }
}
