/*
 * Turns an alert Bundle into the overlay's DriveModeAlertState and plays alert sounds.
 * updateUIState checks the bundle in a fixed order: an approaching site with a name, then a
 * decodable alert together with its alert type, then a numeric decision with a site name, and
 * otherwise resets to the default state. Each branch starts from a fresh default state, so no
 * field from the previous state carries over. The top-level parse functions decode the "alert" and
 * "alert_type" JSON strings and return null when a key is missing or decoding fails.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.core.domain.sites.models.SitePhaseType
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.feature.drive.notification.SoundDriveModeNotifier
import com.pribedex.mobile.app.feature.drive.usecases.GetAlertImageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

@HiltViewModel
class OverlayScreenViewModel @Inject constructor(
    val soundNotifier: SoundDriveModeNotifier,
    private val alertImageUseCase: GetAlertImageUseCase, // Inject the use case
    val analyticsHelper: AnalyticsHelper,
) : ViewModel() {
    init {
        // The screen tag is set once, when the ViewModel is constructed, not each time the state
        // is updated.
        analyticsHelper.setScreen(object : ScreenTag("overlay_screen") {})
    }

    private val mutableState = MutableStateFlow(DriveModeAlertState())

    /**
     * Holds the alert state shown by the overlay screen
     */
    val state = mutableState as StateFlow<DriveModeAlertState>

    fun updateUIState(alertBundle: Bundle, phase: String) {
        viewModelScope.launch {
            mutableState.update { currentState ->
                val updatedState =
                    if (alertBundle.getBoolean("approaching") && alertBundle.getString(
                            "site_name"
                        ).isNullOrBlank().not()
                    ) {
                        DriveModeAlertState().copy(
                            bypassEvent = if (SitePhaseType.MOBILE_ONLY.value.contains(phase)) CurrentBypassEvent.WEIGH_STATION_APP_ONLY else CurrentBypassEvent.WEIGH_STATION,
                            siteName = alertBundle.getString("site_name")
                        )
                    } else if (parseAlert(alertBundle) != null && parseAlertType(alertBundle) != null) {
                        DriveModeAlertState().copy(
                            alertType = parseAlertType(alertBundle),
                            alertMetadata = parseAlert(alertBundle)?.metadataUi ?: mapOf(),
                            alertImage = alertImageUseCase(
                                parseAlert(alertBundle),
                                parseAlertType(alertBundle)
                            ),
                            alertId = parseAlert(alertBundle)?.alertId,
                            alertName = parseAlert(alertBundle)?.alertName
                        )
                    } else {
                        // Int.MAX_VALUE marks a missing "decision" key, because getInt returns the
                        // default when the key is absent; for example, decision 1 with site_name
                        // "X" gives PULL_IN for site "X".
                        val decision = alertBundle.getInt("decision", Int.MAX_VALUE)
                        val siteName = alertBundle.getString("site_name")

                        // A valid decision with a blank site name still falls through to the
                        // default state.
                        if (decision != Int.MAX_VALUE && siteName.isNullOrBlank().not()) {
                            DriveModeAlertState().copy(
                                bypassEvent = when(decision) {
                                    0 -> CurrentBypassEvent.BYPASS
                                    1 -> CurrentBypassEvent.PULL_IN
                                    2 -> CurrentBypassEvent.FOLLOW_ROAD_SIGNS
                                    // Any other integer, such as 7 or -1, maps to WEIGH_STATION in
                                    // the else branch.
                                    3 -> CurrentBypassEvent.FOLLOW_TRANSPONDER
                                    else -> CurrentBypassEvent.WEIGH_STATION
                                },
                                siteName = alertBundle.getString("site_name")
                            )
                        } else DriveModeAlertState()
                    }
                updatedState
            }
        }
    }

    /**
     * Playback runs in viewModelScope, so it is cancelled if the ViewModel is cleared before play
     * returns.
     */
    fun playSound(alert: Alert, alertType: AlertType) {
        viewModelScope.launch {
            soundNotifier.play(alert, alertType)
        }
    }
}

private const val TAG = "OverlayScreenViewModel"

fun parseAlert(alertBundle: Bundle): Alert? {
    val alertJson = alertBundle.getString("alert")

    // A missing key returns null without logging; only a decode failure is logged.
    if (alertJson == null) return null

    return try {
        Json.decodeFromString<Alert>(alertJson)
    } catch (e: Exception) {
        Log.e(TAG, "Error decoding alert: $alertJson", e)
        null
    }
}

/**
 * Follows the same contract as parseAlert, using the "alert_type" key and the AlertType model.
 */
fun parseAlertType(alertBundle: Bundle): AlertType? {
    val alertTypeJson = alertBundle.getString("alert_type")

    if (alertTypeJson == null) return null

    return try {
        Json.decodeFromString<AlertType>(alertTypeJson)
    } catch (e: Exception) {
        Log.e(TAG, "Error decoding alertType: $alertTypeJson", e)
        null
    }
}
