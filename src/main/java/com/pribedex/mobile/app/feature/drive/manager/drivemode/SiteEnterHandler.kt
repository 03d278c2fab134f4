/*
 * Decides what to do when a site is entered. Entries are ignored for toll-service vehicles and
 * while a site is already set or its entry confirmed. Otherwise an optional background update is
 * launched, and the entry goes either to a virtual-site event or to the manager's full site entry.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import android.util.Log
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.sites.models.hasJourneyTypeZero
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeEvent
import com.pribedex.mobile.app.feature.drive.util.isSiteEnterUpdateEnabled
import kotlinx.coroutines.launch

internal class SiteEnterHandler(
    private val manager: DriveModeManager,
) {
    fun onSiteEntered(site: Site, location: Location) {
        if (manager.vehicle?.serviceType == ServiceType.TOLLS) return
        val state = manager.mutableDriveModeState.value
        if (state.site != null || state.isSiteEntryConfirmed) {
            Log.e("DriveModeManager", "DidEnterSite When Already In A Site")
            return
        }
        if (manager.tspConfiguration.isSiteEnterUpdateEnabled) {
            // Launched in the manager scope, so it runs concurrently and does not hold up the
            // routing below.
            manager.managerScope.launch {
                OnSiteEnterCoroutine(manager).run()
            }
        }
        if (site.hasJourneyTypeZero()) {
            manager.dispatchEvent(DriveModeEvent.VirtualSiteEntered(site, location))
        } else {
            manager.enterSite(site, location)
        }
    }
}
