package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.ui.semantics.SemanticsProperties
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.feature.drive.drive
import com.pribedex.mobile.app.feature.drive.driveModeServiceRunning
import com.pribedex.mobile.app.feature.drive.exitDriveMode
import com.pribedex.mobile.app.feature.drive.openDriveTab
import com.pribedex.mobile.app.feature.drive.runStartedDriveModeService
import com.pribedex.mobile.app.feature.drive.startDriving
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * After a drive on which the backend answered Bypass at Hillsboro Northbound, the current vehicle screen (shown
 * on leaving drive mode) shows the checked-in truck and that last decision. Its start button opens drive mode again;
 * back on it, "Switch vehicle" opens the vehicle list.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class CurrentVehicleTest {
    @Test
    fun `the current vehicle shows the truck and its last decision and starts drive mode or switches vehicle`() {
        val activity = openDriveTab()
        val service = startDriving()
        drive(31.98, 31.995, 32.0, 32.005) { Ui.find(tag = "drive_mode_decision") != null }
        exitDriveMode(activity, service)

        Ui.waitFor(tag = "current_vehicle_previous_decision_text")
        fun text(tag: String) = Ui.find(tag = tag)!!.config[SemanticsProperties.Text].joinToString { it.text }
        assertEquals("Truck TRK-101", text("current_vehicle_vehicle_id_text"))
        assertEquals("Bypass", text("current_vehicle_previous_decision_text"))
        assertEquals("Hillsboro Northbound", text("current_vehicle_prev_decision_site_name_text"))

        driveModeServiceRunning()
        Ui.click(tag = "current_vehicle_start_trip_button")
        val again = runStartedDriveModeService()
        Ui.waitUntil("drive mode for TRK-101 again") { Ui.find(tag = "drive_mode_vehicle_number") != null && "TRK-101" in Ui.texts() }

        exitDriveMode(activity, again)
        Ui.click(tag = "current_vehicle_switch_vehicle_button")
        Ui.waitUntil("the vehicle list") { "Check in" in Ui.texts() && "BR-7" in Ui.texts() }
    }
}
