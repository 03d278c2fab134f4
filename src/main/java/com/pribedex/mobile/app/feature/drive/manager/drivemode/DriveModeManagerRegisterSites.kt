/*
 * Clears the geofence sites, then registers all locally stored sites as one JSON array. It falls
 * back to the remote fetch only when no sites are stored locally. A site-count analytics event is
 * logged for each non-empty registration.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.sites.models.Site
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal suspend fun DriveModeManager.registerSites() {
    geofenceManager.clearSites()

    // Reset so that stale sites from an earlier call are not registered again.
    localSites = emptyList()

    // collect suspends until the flow completes, appending each emitted list.
    getAllSitesUseCase().collect { sites ->
        localSites = localSites + sites
    }

    // When local sites exist, the remote fetch is skipped. A failed or empty remote result leaves
    // nothing registered after the clear.
    if (localSites.isNotEmpty()) {
        Json.encodeToString(ListSerializer(Site.serializer()), localSites).let { sitesString ->
            geofenceManager.registerSites(sitesString)
            analyticsHelper.logEvent(
                CommonAnalyticsEvent.SitesRegistered,
                setOf(CommonAnalyticsProperty.SiteCountProperty(localSites.size))
            )
        }
    } else {
        // No locally stored sites, fall back to fetching them remotely
        fetchSitesUseCase().onRight { sites ->
            if (sites.isNotEmpty()) {
                Json.encodeToString(ListSerializer(Site.serializer()), sites).let { sitesString ->
                    geofenceManager.registerSites(sitesString)
                    analyticsHelper.logEvent(
                        CommonAnalyticsEvent.SitesRegistered,
                        setOf(CommonAnalyticsProperty.SiteCountProperty(sites.size))
                    )
                    addDebugLog("Registered ${sites.size} Sites")
                }
            }
        }
    }
}
