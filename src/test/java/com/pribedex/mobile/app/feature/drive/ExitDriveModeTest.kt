package com.pribedex.mobile.app.feature.drive

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Back on the drive mode screen asks "Exit drive mode?"; Exit stops DriveModeService and leaves drive mode,
 * which stays closed (the app asks for no new drive mode service while the truck stays checked in).
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class ExitDriveModeTest {
    @Test
    fun `exiting drive mode stops the service and does not reopen drive mode`() {
        val activity = openDriveTab()
        val service = startDriving()
        val app = RuntimeEnvironment.getApplication()
        fun starts() = generateSequence { shadowOf(app).nextStartedService }
            .count { it.component?.className == DriveModeService::class.java.name }
        starts() // the requests made while checking in
        exitDriveMode(activity, service)
        Ui.idle(3000)

        assertNull(Ui.find(tag = "drive_mode_vehicle_number"))
        assertEquals(0, starts())
    }
}
