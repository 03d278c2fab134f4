/*
 * Sends the satellite WIM event (journey type 1) for a site and clears the pending satellite WIM
 * flag and callback. It then closes the socket if no site is current.
 */
package com.pribedex.mobile.app.feature.drive.bypass

import android.util.Log
import com.pribedex.mobile.app.core.domain.sites.models.Site

internal class BypassSatWimEnterLambda(
    private val delegate: BypassWebSocketDelegate,
    private val sessionKey: String,
    private val site: Site
) {
    suspend fun run() {
        Log.i("BypassWebSocketDelegate", "onSatelliteWimEventEventEnter call back - journey type 1")
        val jsonRequest = delegate.buildEventJson(1, sessionKey, null, site)
        // A null JSON skips the send, but the callback is still cleared below.
        if (jsonRequest != null) {
            delegate.bypassState.value.decisionState.onLog?.invoke("Sending Message: $jsonRequest")
            delegate.sendJson(jsonRequest, 1, site = site)
        }

        // Clears the pending satellite WIM callback
        delegate.bypassState.updateBypassState(
            didJustEnterSatelliteWim = false,
            onSatelliteWimEnterCallback = Pair(null, true)
        )

        val currentSiteId = delegate.bypassState.value.siteState.currentSite.id
        // A current site id of -1 leads to a disconnect, with true passed as the second argument.
        if (currentSiteId == -1) {
            delegate.disconnect("Exited Satellite WIM, no longer need connection.", true)
        }
    }
}
