/*
 * Handles leaving a geofenced site in one of two ways. An unconfirmed exit from the current site
 * with a type-zero journey dispatches SiteExited, logs an accidental-entry event when a location
 * is held, and stops there. Every other exit logs the site exit and an overlay dismissal. It then
 * runs exitSite in a coroutine with the site, alert and alert type held before the launch.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.sites.models.hasJourneyTypeZero
import com.pribedex.mobile.app.core.location.common.analytics.CommonLocationAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.analytics.CommonDriveAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.analytics.CommonDriveAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.analytics.UxDriveAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeEvent
import kotlinx.coroutines.launch
import java.time.ZoneOffset
import java.time.ZonedDateTime

internal fun DriveModeManager.onSiteExited(site: Site, location: Location) {
    val siteId = site.id
    val state = mutableDriveModeState.value
    
    // Leaving the current site before its entry was confirmed is reported as an accidental entry
    if (state.site != null && state.site == site && site.hasJourneyTypeZero() && 
        !state.isSiteEntryConfirmed) {
        // Read before dispatching; the location stored in state is used here rather than the
        // location parameter.
        val userLocation = state.location
        dispatchEvent(DriveModeEvent.SiteExited)
        
        // With no stored location the analytics event is skipped, but SiteExited has already been
        // dispatched.
        userLocation?.let { loc ->
            analyticsHelper.logEvent(
                UxDriveAnalyticsEvent.AccidentalSiteEntered,
                setOf(
                    CommonDriveAnalyticsProperty.SiteIdProperty(siteId),
                    CommonLocationAnalyticsProperty.LatitudeProperty(loc.coordinates.latitude),
                    CommonLocationAnalyticsProperty.LongitudeProperty(loc.coordinates.longitude)
                )
            )
        }
        return
    }

    val currentState = mutableDriveModeState.value
    // Captured now so exitSite gets these values even if state changes before the coroutine runs.
    // exitingSite may be null or differ from the site passed in.
    val exitingSite = currentState.site
    val exitingAlert = currentState.alert
    val exitingAlertType = currentState.alertType

    analyticsHelper.logEvent(
        CommonAnalyticsEvent.SiteExited,
        setOf(
            CommonDriveAnalyticsProperty.SiteIdProperty(siteId),
            CommonLocationAnalyticsProperty.LatitudeProperty(location.coordinates.latitude),
            CommonLocationAnalyticsProperty.LongitudeProperty(location.coordinates.longitude),
            CommonDriveAnalyticsProperty.VirtualSiteEnterProperty(site.hasJourneyTypeZero())
        )
    )
    analyticsHelper.logEvent(CommonDriveAnalyticsEvent.OverlayScreenSiteUiDismissed)
    
    managerScope.launch {
        exitSite(
            exitingSite,
            site,
            exitingAlert,
            exitingAlertType
        )
    }
    // Written right after the launch, so exitSite may not have finished yet.
    addDebugLog("Did Exit Site, through journey event - Site Name: ${site.name} Event Time: ${ZonedDateTime.now(ZoneOffset.UTC)} ")
}
