package com.pribedex.mobile.tsp.ui.common.permissions

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.tsp.Tsp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * Pedigree requires drawing over other apps; a driver who has not granted it is asked when the hand-off
 * arrives, and "Not now" takes him to the TSP settings tab, as a refused permission does, instead of authenticating
 * the truck.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class TspDrawOverNotNowTest {
    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `not now in the draw-over prompt a partner requires stops the hand-off on the TSP settings tab`() {
        Tsp.grantPermissions()
        ShadowSettings.setCanDrawOverlays(false)
        Tsp.pedigreeHandOff("1XPBD49X1PD100873")

        Ui.waitFor(text = "Allow PrePass to display over other apps")
        Ui.clickExact("Not now")

        Ui.waitFor(tag = "Settings Screen Test Tag")
        Ui.idle(2000)
        assertFalse("no TSP session without the permission", "vin=1XPBD49X1PD100873," in Backend.state("tokens"))
    }
}
