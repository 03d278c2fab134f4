package com.pribedex.mobile.tsp.ui.common.permissions

import android.Manifest
import android.content.Intent
import android.net.Uri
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Geotab configuration requires background location; a driver who has allowed notifications but not
 * location is asked for it when the hand-off arrives, and declining it takes him to the TSP settings tab instead of
 * authenticating the truck.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class TspPermissionsTest {
    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `declining the location the partner requires stops the hand-off on the TSP settings tab`() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Ui.launch(Intent(Intent.ACTION_VIEW, Uri.parse("prepass://main/geotab?vin=1XPBD49X1PD100873&addinName=PrePass")))

        Ui.waitFor(text = "Allow location access")
        Ui.clickExact("No, don’t allow")

        Ui.waitFor(tag = "Settings Screen Test Tag")
        Ui.waitFor(text = "Show VIP/PrePass Alert on top of other apps")
        Ui.idle(2000)
        assertFalse("no TSP session without the permission", "vin=1XPBD49X1PD100873," in Backend.state("tokens"))
    }
}
