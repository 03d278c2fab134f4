/*
 * Starts a bypass session on entering a site. It does so only when the socket is not connected and
 * no site is current (id -1). It logs an analytics connection request with the site id and
 * coordinates, asks the client to connect with the delegate, and stores the site, location,
 * session key, device id and drive-mode handlers in the bypass state. The site-enter send is not
 * done here: it is queued as a callback with didJustEnterSite set. The connection-state collector
 * invokes it once the status is connected or failed. If either guard fails, run does nothing.
 */
package com.pribedex.mobile.app.feature.drive.bypass

import android.util.Log
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.location.common.analytics.CommonLocationAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.analytics.CommonDriveAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.analytics.WebsocketAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.BypassDecisionHandler
import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeCallbacks
import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeTask

internal class BypassSiteEnterLaunch(
    private val delegate: BypassWebSocketDelegate,
    private val site: Site,
    private val location: Location,
    private val sessionKey: String,
    private val vehicleId: String,
    private val driveMode: BypassDecisionHandler,
    private val driveModeTask: DriveModeTask,
    private val driveModeCallbacks: DriveModeCallbacks
) {
    suspend fun run() {
        val bypassState = delegate.bypassState
        val isConnected = delegate.connectionState.value.isConnected()
        // Both conditions must hold. For example, a disconnected socket with a current site of id
        // 7 skips the whole block, so no second connect starts.
        if (!isConnected && bypassState.value.siteState.currentSite.id == -1) {
            delegate.analyticsHelper.logEvent(
                event = WebsocketAnalyticsEvent.ConnectionRequest,
                properties = setOf(
                    CommonDriveAnalyticsProperty.SiteIdProperty(site.id),
                    CommonLocationAnalyticsProperty.LatitudeProperty(location.coordinates.latitude),
                    CommonLocationAnalyticsProperty.LongitudeProperty(location.coordinates.longitude)
                )
            )

            Log.i("BypassWebSocketDelegate", "Connection Request")
            // Connect is called before the state is stored. Delivery still works because the later
            // bypassState update re-emits the combined flow, so the callback fires even if the
            // connected status arrived first.
            delegate.webSocketClient.connect(delegate)

            // The site enter message is sent once the connection is up
            bypassState.updateBypassState(
                currentSite = site,
                location = location,
                eventTime = sessionKey,
                didJustEnterSite = true,
                deviceId = vehicleId,
                onDecision = driveMode,
                onSiteEnterCallback = Pair(BypassSiteEnterSendLambda(delegate, sessionKey, site)::run, true),
                onDisconnect = driveModeTask,
                onLog = driveModeCallbacks
            )
        }
    }
}
