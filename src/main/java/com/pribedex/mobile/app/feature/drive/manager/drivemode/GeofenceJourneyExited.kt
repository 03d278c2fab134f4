/*
 * Only writes a debug log of the exit's journey type and the current UTC time, with no state
 * change or analytics.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.SiteJourneyEvent
import java.time.ZoneOffset
import java.time.ZonedDateTime

fun DriveModeManager.onSiteJourneyExited(event: SiteJourneyEvent, location: Location) {
    addDebugLog("Did Exit Journey Event - Journey Type: ${event.journeyType} Event Time: ${ZonedDateTime.now(ZoneOffset.UTC)} ")

}
