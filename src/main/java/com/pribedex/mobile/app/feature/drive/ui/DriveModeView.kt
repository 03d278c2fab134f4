/*
 * Draws the drive mode screen in Compose from a DriveModeViewState: a no-connection warning, the
 * current vehicle, then either the active alert or the bypass decision, and optionally the debug
 * log. The second DriveModeView wraps a bare DriveModeAlertState in the default view state, so
 * overlays reuse the same layout. Which middle part shows depends only on whether the alert state
 * carries an alert type. DriveModeAlert keeps per-alert text size state that its layout and draw
 * callbacks share, and DriveModeDecision maps the bypass event to an image and a label.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.feature.drive.util.formatHeight
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * The drive mode screen: the connectivity, the vehicle, and either the alert being shown (tapped
 * away through [onClose]) or the weigh station state with its bypass decision. With
 * [traceLogsEnabled] the drive mode debug log is listed below.
 */
@Composable
@JvmName("DriveModeView_yrwZFoE")
fun DriveModeView(
    modifier: Modifier = Modifier,
    state: DriveModeViewState,
    traceLogsEnabled: Boolean,
    onClose: () -> Unit,
    backgroundColor: Color = PrePassTheme.colors.standard.background,
) {
    val alert = state.alert
    Column(
        modifier = modifier.background(backgroundColor).padding(PrePassTheme.paddings.surrounding.m),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(PrePassTheme.paddings.vertical.m),
    ) {
        if (!state.isInternetAvailable) {
            Text(
                text = stringResource(R.string.notification_no_internet_connection),
                color = PrePassTheme.colors.standard.error,
                textAlign = TextAlign.Center,
                style = PrePassTheme.typography.titleMedium,
            )
        }
        // Nothing about the vehicle shows when there is none, and the VIN stands in when the
        // vehicle number is null.
        state.currentVehicleDisplay?.let { vehicle ->
            Text(
                text = vehicle.vehicleNumber ?: vehicle.vin,
                style = PrePassTheme.typography.titleLarge,
                modifier = Modifier.testTag("drive_mode_vehicle_number"),
            )
            Text(text = "${vehicle.plateRegion} ${vehicle.plateNumber}", style = PrePassTheme.typography.bodyLarge)
            if (vehicle.isPreClearancePending) {
                Text(
                    text = stringResource(R.string.drive_mode_pre_clearance_pending),
                    color = PrePassTheme.colors.standard.error,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // An alert with a type always wins, so a bypass decision stays hidden while such an alert
        // is in the state. An alert without its own image gets the FALLBACK one.
        if (alert.alertType != null) {
            DriveModeAlert(alert, alert.alertImage ?: AlertImageResourceEnum.FALLBACK, onClose)
        } else {
            DriveModeDecision(alert)
        }
        if (traceLogsEnabled) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Rows are built by index: each item invokes DebugMessagesItemContent over the
                // whole log, with the item scope and its index.
                items(state.debugLogs.size) { index -> DebugMessagesItemContent(state.debugLogs).invoke(this, index) }
            }
        }
    }
}

/**
 * The overlay shows the same alert or decision, without vehicle, connectivity or debug log.
 */
@Composable
fun DriveModeView(
    screenUIState: DriveModeAlertState,
    onDismiss: () -> Unit,
    backgroundColor: Color,
) {
    // Everything except the alert comes from DEFAULT, and trace logs are off, so the overlay shows
    // whatever connectivity and vehicle DEFAULT holds.
    DriveModeView(
        state = DriveModeViewState.DEFAULT.copy(alert = screenUIState),
        traceLogsEnabled = false,
        onClose = onDismiss,
        backgroundColor = backgroundColor,
    )
}

/**
 * The alert's image, its title shrunk until it fits, its subtitle (the clearance height for a low
 * clearance) and the dismiss action.
 */
@Composable
private fun DriveModeAlert(alert: DriveModeAlertState, image: AlertImageResourceEnum, onClose: () -> Unit) {
    // Both states are keyed by the alert id. A new alert starts from fresh sizes, while
    // recompositions of the same alert keep the sizes already reached.
    val textState = remember(alert.alertId) { AlertTextState() }
    val dismissState = remember(alert.alertId) { TapToDismissSizeState() }
    Image(
        painter = painterResource(image.drawableRes),
        contentDescription = alert.alertType?.displayName,
        modifier = Modifier.size(160.dp),
    )
    // The font size is read from textState. AlertTextStateHandler is given to both the layout
    // callback and the draw modifier, on the same textState, and the integer tells the two apart.
    // The subtitle below uses its own pair of integers.
    Text(
        text = alert.alertTitle,
        fontSize = textState.titleTextSize.value,
        textAlign = TextAlign.Center,
        onTextLayout = AlertTextStateHandler(textState, 1),
        modifier = Modifier.drawWithContent(AlertTextStateHandler(textState, 0)).testTag("drive_mode_alert_title"),
    )
    // The cast is unchecked because generic types are erased, so value types are not verified
    // here; a non-String value would fail only where it is read as a String.
    @Suppress("UNCHECKED_CAST")
    val metadata = alert.alertMetadata as Map<String, String>?
    val subtitle = if (image == AlertImageResourceEnum.LOW_CLEARANCE) {
        // A low clearance alert shows its formatted height instead of the "subtitle" entry,
        // matching the system tray text for that alert.
        formatHeight(metadata, null, null, null).text
    } else {
        // If there is no metadata or no "subtitle" entry, the line is empty.
        metadata?.get("subtitle").orEmpty()
    }
    Text(
        text = subtitle,
        fontSize = textState.bodyTextSize.value,
        textAlign = TextAlign.Center,
        onTextLayout = AlertTextStateHandler(textState, 3),
        modifier = Modifier.drawWithContent(AlertTextStateHandler(textState, 2)),
    )
    // Only this text dismisses the alert. Its size comes from its own remembered state, which
    // TapToDismissLambda drives on layout and draw.
    Text(
        text = stringResource(R.string.action_dismiss),
        fontSize = dismissState.fontSize.value,
        onTextLayout = TapToDismissLambda(dismissState, 2),
        modifier = Modifier
            .drawWithContent(TapToDismissLambda(dismissState, 0))
            .clickable(onClick = onClose)
            .testTag("drive_mode_alert_dismiss"),
    )
}

/**
 * The weigh station ahead and the decision for it; without a site only the decision image shows.
 */
@Composable
private fun DriveModeDecision(alert: DriveModeAlertState) {
    // FOLLOW_TRANSPONDER shares the follow signs image. Both weigh station events get the
    // no-decision image with the approaching label, and any other event gets that image with no
    // label.
    val (image, label) = when (alert.bypassEvent) {
        CurrentBypassEvent.BYPASS -> R.drawable.bypass_vertical to R.string.notification_channel_bypass_decision_name
        CurrentBypassEvent.PULL_IN -> R.drawable.pullin_vitical to R.string.notification_channel_pull_in_decision_name
        CurrentBypassEvent.FOLLOW_ROAD_SIGNS ->
            R.drawable.follow_signs_vertical to R.string.notification_channel_follow_road_signs_decision_name
        CurrentBypassEvent.FOLLOW_TRANSPONDER ->
            R.drawable.follow_signs_vertical to R.string.notification_channel_follow_transponder_decision_name
        CurrentBypassEvent.WEIGH_STATION, CurrentBypassEvent.WEIGH_STATION_APP_ONLY ->
            R.drawable.no_decision_vertical to R.string.notification_channel_approaching_weigh_station_name
        else -> R.drawable.no_decision_vertical to null
    }
    Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.size(200.dp))
    // The label and site name show only when the state also requires action; otherwise, even for a
    // bypass, only the image is drawn.
    if (label != null && alert.isActionRequired) {
        Text(
            text = stringResource(label),
            style = PrePassTheme.typography.headlineMedium,
            modifier = Modifier.testTag("drive_mode_decision"),
        )
        alert.siteName?.let { siteName -> Text(text = siteName, style = PrePassTheme.typography.titleMedium) }
    }
}
