/*
 * Handles a journey event on entering a site, for the given journey type and site. For type 2, and
 * only while the bypass delegate is not processing, it makes sure a decision exists, building a
 * default from the device id and site phase if needed. It then stores that decision as displayed
 * and hands it to the onDecision and onLog callbacks. After that, type 4 triggers the delegate's
 * site exit. Any other type records an analytics event and sends a built event JSON, with device
 * info attached only for type 0.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import android.text.TextUtils
import android.util.Log
import com.pribedex.mobile.app.core.domain.sites.models.SitePhaseType
import com.pribedex.mobile.app.feature.drive.analytics.sendJourneyTypeEvent
import com.pribedex.mobile.app.feature.drive.bypass.BypassWebSocketDelegate
import com.pribedex.mobile.app.feature.drive.bypass.updateBypassState
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent

class OnSiteJourneyEventEnterCoroutine(
    private val manager: DriveModeManager,
    private val type: Int,
    private val site: com.pribedex.mobile.app.core.domain.sites.models.Site,
) {
    suspend fun run() {
        val bypass = manager.bypassWebSocketDelegate
        val details = site
        val journeyNumber = type
        // NTP time is read once, so a default decision and the outgoing message carry the same
        // timestamp.
        val time = manager.ntpService.getNtpTime().toString()
        val state = bypass.bypassState
        // Captured before the state is updated below, so sendJson receives the decision as it
        // stood at entry, alongside whatever currentDecision holds at send time.
        val lastEvent = state.value.decisionState.currentDecision

        // Journey type 2 is handled only while no decision is processing.
        if (journeyNumber == 2 && !bypass.isProcessing.value) {
            var event = state.value.decisionState.currentDecision

            if (event == null) {
                // No decision received yet: derive one from the device id and the site phase
                val deviceId = state.value.deviceId
                val state_value: Int? =
                    if (deviceId.isEmpty() || !TextUtils.isDigitsOnly(deviceId)) null else deviceId.toIntOrNull()
                val outOfRange = state_value != null && state_value !in BypassWebSocketDelegate.messageIdRange
                val lastDriveMessagePhase = details.phase
                val drivePhase = lastDriveMessagePhase != null && !SitePhaseType.isValid(lastDriveMessagePhase)

                val siteId = state.value.siteState.currentSite.id

                // Decision 3 (FollowTransponderDecision) is chosen only when the device id is
                // numeric and outside messageIdRange, and the site phase is non-null and not
                // valid. In every other case the default is 2 (FollowRoadSigns).
                if(outOfRange && drivePhase) {
                    event = BypassEvent.BypassDecisionEvent(siteId, 3, "FollowTransponderDecision", 3, "FollowTransponderDecision", time, deviceId)
                }else {
                    event = BypassEvent.BypassDecisionEvent(siteId, 2, "FollowRoadSigns", 2, "FollowRoadSigns", time, deviceId)
                }
            }
            // The decision is stored as displayed, with the ICN entered, before onDecision and onLog
            // see it.
            state.updateBypassState(decisionDisplayed = event, didEnterICN = true)
            val cb = state.value.decisionState.onDecision
            cb?.invoke(event)
            state.value.decisionState.onLog?.invoke("Bypass Response: " + event)
        }

        if (journeyNumber == 4) {
            bypass.onSiteExit(time)
        } else {
            bypass.analyticsHelper.sendJourneyTypeEvent(journeyNumber)
            // Device info is fetched only for journey type 0; every other type passes null.
            val msg = bypass.buildEventJson(journeyNumber, time, if (journeyNumber == 0) {
                bypass.getDeviceInfoUseCase()
            } else {
                null
            }, details)
            // When buildEventJson returns null, nothing is logged or sent.
            if (msg != null) {
                state.value.decisionState.onLog?.invoke("Sending Message: " + msg)
                Log.i("BypassWebSocketDelegate", "onJourneyEventEventEnter call back - journey type " + journeyNumber)
                bypass.sendJson(msg, journeyNumber, state.value.decisionState.currentDecision, lastEvent)
            }
        }
    }
}
