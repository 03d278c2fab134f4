/*
 * Folds DriveModeEvents through DriveModeReducer, starting from DriveModeState.EMPTY, the same way
 * a stream of events builds the screen state. It then checks three things: whether a site counts
 * as confirmed, which fields SiteExited clears, and what ResetDriveMode carries over from the
 * state it resets.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.LicensePlate
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Drive mode screen state: a site shows as confirmed only on a real entry, leaving it drops its decision,
// and a reset keeps the vehicle.
class DriveModeReducerTest {

    private val reducer = DriveModeReducer()
    private val vehicle = Vehicle("1XKAD49X", AssociationStatus.Pending, "T-9", LicensePlate("ABC123", "TX"), ServiceType.BYPASS)
    private val site = Site(id = 12, name = "Weigh Station 12")
    private val decision = BypassEvent.BypassDecisionEvent(12, 1, "Bypass", 1, "Bypass", "t", "dev-1")

    /**
     * Each event is applied to the state the previous one produced, left to right. With no events
     * the result is EMPTY itself.
     */
    private fun reduce(vararg events: DriveModeEvent) = events.fold(DriveModeState.EMPTY, reducer::reduce)

    @Test
    fun `a virtual site waits for confirmation, a real entry is confirmed`() {
        // Both events carry the same site and an empty Location, so only the event type decides
        // whether hasConfirmedSite is true.
        assertFalse(reduce(DriveModeEvent.VirtualSiteEntered(site, Location())).hasConfirmedSite())
        assertTrue(reduce(DriveModeEvent.SiteEntered(site, Location())).hasConfirmedSite())
    }

    @Test
    fun `leaving a site drops it with its decision, a reset keeps the vehicle and the log`() {
        val atSite = reduce(
            DriveModeEvent.CurrentVehicleChanged(vehicle),
            DriveModeEvent.DebugLogsChanged(listOf("entered")),
            DriveModeEvent.SiteEntered(site, Location()),
            DriveModeEvent.BypassDecisionReceived(decision, "Weigh Station 12"),
        )
        assertEquals(decision, atSite.bypassEvent)

        // SiteExited is applied to the state with the decision, so it must clear site, location,
        // decision and the confirmation flag while the vehicle survives.
        val left = reducer.reduce(atSite, DriveModeEvent.SiteExited)
        assertEquals(listOf(null, null, null, false), listOf(left.site, left.location, left.bypassEvent, left.isSiteEntryConfirmed))
        assertEquals(vehicle, left.vehicle)

        // A VehicleStatusError(true) is set first and then undone by the reset. The result equals
        // EMPTY apart from the vehicle and debugList, so the error flag and all site data are
        // gone.
        val reset = reducer.reduce(reducer.reduce(atSite, DriveModeEvent.VehicleStatusError(true)), DriveModeEvent.ResetDriveMode)
        assertEquals(DriveModeState.EMPTY.copy(vehicle = vehicle, debugList = listOf("entered")), reset)
    }
}
