/*
 * Sends the site-enter event (journey type 0) when the collector invokes it on a connected or
 * failed status. It logs the journey-type analytics event, fetches device info, and builds and
 * sends the JSON. Finally it clears the site-enter flag and callback so they do not fire again.
 */
package com.pribedex.mobile.app.feature.drive.bypass

import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.feature.drive.analytics.sendJourneyTypeEvent

internal class BypassSiteEnterSendLambda(
    private val delegate: BypassWebSocketDelegate,
    private val sessionKey: String,
    private val site: Site
) {
    suspend fun run() {
        val analytics = delegate.analyticsHelper
        // Journey type 0 is used for both the analytics event and the JSON. The satellite WIM path
        // uses 1.
        val enteringSiteJourneyType = 0
        analytics.sendJourneyTypeEvent(enteringSiteJourneyType)

        val device = delegate.getDeviceInfoUseCase.invoke()
        val jsonRequest = delegate.buildEventJson(
            enteringSiteJourneyType,
            sessionKey,
            device,
            site
        )

        // A null JSON skips sending, but the flag and callback are still cleared.
        if (jsonRequest != null) {
            delegate.bypassState.value.decisionState.onLog?.invoke("Sending Message: $jsonRequest")
            delegate.sendJson(jsonRequest, 0)
        }

        // Clears the pending site enter callback
        delegate.bypassState.updateBypassState(
            didJustEnterSite = false,
            onSiteEnterCallback = Pair(null, true)
        )
    }
}
