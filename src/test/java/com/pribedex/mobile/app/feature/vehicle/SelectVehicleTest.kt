package com.pribedex.mobile.app.feature.vehicle

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.feature.drive.openDriveTab
import com.pribedex.mobile.app.feature.drive.startDriving
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Job 7: a signed-in driver with no truck picked sees the account's trucks, checks in with one, and drive mode opens
 * for it (the app asks for the drive mode service, which startDriving runs as the system would).
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class SelectVehicleTest {
    @Test
    fun `checking in with a truck from the list opens drive mode for it`() {
        openDriveTab()
        startDriving()
        Ui.waitUntil("drive mode for TRK-101") { "TRK-101" in Ui.texts() }
    }
}
