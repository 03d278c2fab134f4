/*
 * Builds a DriveModeAlertState from a drive mode update by choosing a bypass event and copying
 * site and alert details. With no confirmed site and no alert, it returns only a connectivity
 * event. Otherwise, a confirmed site maps its bypass decision or its site phase, and an
 * unconfirmed one falls back to connectivity. The alert image comes from the suspending
 * GetAlertImageUseCase.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.core.domain.sites.models.SitePhaseType
import com.pribedex.mobile.app.feature.drive.usecases.GetAlertImageUseCase
import javax.inject.Inject

class DriveModeAlertReducer @Inject constructor(private val alertImageUseCase: GetAlertImageUseCase) {
    suspend fun reduceDriveModeUpdateEvent(
        state: DriveModeAlertState,
        event: DriveModeAlertEvent.DriveModeUpdateEvent
    ): DriveModeAlertState {
        val networkStatus = event.networkStatus
        val driveModeState = event.driveModeState

        val hasInternet = networkStatus.hasInternet
        val hasConfirmedSite = driveModeState.hasConfirmedSite()
        val alert = driveModeState.alert

        // Early return for default/no-internet case
        if (!hasConfirmedSite && alert == null) {
            return DriveModeAlertState(
                bypassEvent = if (hasInternet) CurrentBypassEvent.DEFAULT else CurrentBypassEvent.NO_INTERNET
            )
        }

        // Calculate bypass event
        val site = driveModeState.site
        // Null only when an alert exists without a confirmed site; the let below then picks
        // DEFAULT or NO_INTERNET by connectivity.
        val bypassEvent = when {
            !hasConfirmedSite -> null
            else -> when (driveModeState.bypassEvent?.finalDecision) {
                // finalDecision codes 0 to 3 map to fixed events; any other code falls to DEFAULT.
                0 -> CurrentBypassEvent.BYPASS
                1 -> CurrentBypassEvent.PULL_IN
                2 -> CurrentBypassEvent.FOLLOW_ROAD_SIGNS
                3 -> CurrentBypassEvent.FOLLOW_TRANSPONDER

                // No decision yet: fall back to the site's phase
                null -> {
                    // Example: no decision and a phase that isAppOnly accepts gives
                    // WEIGH_STATION_APP_ONLY; a null site or phase gives DEFAULT.
                    site?.phase?.let { phase ->
                        if (SitePhaseType.isAppOnly(phase)) CurrentBypassEvent.WEIGH_STATION_APP_ONLY
                        else CurrentBypassEvent.WEIGH_STATION
                    } ?: CurrentBypassEvent.DEFAULT
                }

                else -> CurrentBypassEvent.DEFAULT
            }
        }.let { event ->
            if (event == null) {
                return@let when {
                    hasInternet -> CurrentBypassEvent.DEFAULT
                    else -> CurrentBypassEvent.NO_INTERNET
                }
            }
            event
        }

        // Site name appears only for a confirmed site; alert fields pass through either way.
        return DriveModeAlertState(
            bypassEvent = bypassEvent,
            siteName = if (hasConfirmedSite) site?.name else null,
            alertType = driveModeState.alertType,
            alertMetadata = alert?.metadataUi,
            alertImage = alertImageUseCase(alert, driveModeState.alertType),
            alertId = alert?.alertId,
            alertName = alert?.alertName,
        )
    }
}
