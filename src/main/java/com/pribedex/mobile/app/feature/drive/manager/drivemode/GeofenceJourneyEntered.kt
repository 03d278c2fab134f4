/*
 * Reacts to a journey-entry event at the current site unless the vehicle's service type is TOLLS.
 * The state is read once and decides between handling the entry on the dispatcher and entering the
 * site at the event location. When no site is held, only an error log is written.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import android.util.Log
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.SiteJourneyEvent
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import kotlinx.coroutines.launch
import java.time.ZoneOffset
import java.time.ZonedDateTime

internal fun DriveModeManager.onSiteJourneyEntered(event: SiteJourneyEvent, location: Location) {
    // A null vehicle also passes this check, since null is not TOLLS.
    if (vehicle?.serviceType != ServiceType.TOLLS) {
        val state = mutableDriveModeState.value
        val isVirtualSite = event.journeyType == 0

        state.site?.let {
            addDebugLog("Did Enter JourneyEvent - JourneyType: ${event.journeyType} EventTime: ${ZonedDateTime.now(ZoneOffset.UTC)} ")
            // A confirmed entry with a non-virtual journey is handled on the dispatcher. An
            // unconfirmed entry with a virtual (type 0) journey confirms the site entry. Other
            // combinations do nothing.
            when {
                state.isSiteEntryConfirmed && !isVirtualSite -> {
                    managerScope.launch(dispatcher) {
                        // Receives the snapshot read above, not the state that is current when the
                        // coroutine runs.
                        onSiteJourneyEventEnter(event, state)
                    }
                }

                !state.isSiteEntryConfirmed && isVirtualSite -> {
                    state.site?.let { site ->
                        enterSite(site, location)
                    }
                }

                else -> {}
            }
        } ?: Log.e("DriveModeManager", "DidEnterJourneyEvent with no site")
    }
}
