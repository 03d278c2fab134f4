/*
 * Logs a satellite site entry, always as journey type 1, then handles the site asynchronously.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.sites.models.Site
import kotlinx.coroutines.launch
import java.time.ZoneOffset
import java.time.ZonedDateTime

fun DriveModeManager.onSatelliteSiteEntered(site: Site) {
    addDebugLog("Did Enter Satellite JourneyEvent - JourneyType: 1 EventTime: ${ZonedDateTime.now(ZoneOffset.UTC)} ")
    // Runs in managerScope's own context, not on the manager's dispatcher.
    managerScope.launch { onSatelliteSiteJourneyEventEnter(site) }
}
