/*
 * Shows the error modal for a failed pin attempt, titled with the couldn't-pin text and tagged for
 * tests with a resource string. Only the primary button is given an action here: it logs a UX
 * button event that uses the title text, then calls onDismissRequest.
 */
@file:JvmName("PinnningErrorModalKt")

package com.pribedex.mobile.app.feature.vehicle.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.libs.designsystem.component.PrePassModal
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
fun PinningErrorModal(
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current

    val analyticsHelper = LocalAnalyticsHelper.current
    val modalTag = stringResource(id = R.string.pin_vehicle__pinning_error_modal)
    val modifier = Modifier.testTag(modalTag)

    // The modal's own dismiss request is an empty lambda, so the primary button is the only path
    // back to onDismissRequest.
    PrePassModal(
        modifier = modifier,
        onDismissRequest = {},
        title = R.string.pin_vehicle__couldnt_pin_vehicle,
        primaryButtonAction = remember(analyticsHelper, context, onDismissRequest) {
            {
                // The event is logged before onDismissRequest runs. Its label is the title text,
                // resolved through the context at click time because stringResource cannot be
                // called inside this lambda.
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.pin_vehicle__couldnt_pin_vehicle),
                        "select_vehicle_screen"
                    )
                )
                onDismissRequest()
            }
        },
        primaryButtonLabel = R.string.pin_vehicle__2fa_error_button_text,
        secondaryButtonLabel = R.string.pin_vehicle__cancel_button_2fa_error
    )
}

@Preview
@Composable
fun PinningErrorModalPreview() {
    // Wrapped in the theme so the preview shows the design-system styling.
    PrePassTheme {
        PinningErrorModal(onDismissRequest = {})
    }
}
