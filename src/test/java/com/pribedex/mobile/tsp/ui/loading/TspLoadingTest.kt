package com.pribedex.mobile.tsp.ui.loading

import android.content.Intent
import android.net.Uri
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.tsp.Tsp
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The Geotab add-in opens PrePass by link with its truck's VIN; the loading ring shows while the backend
 * authenticates it, and a VIN the backend doesn't know (404) ends on "VIN not found" (the ring shows only briefly); with
 * no partner app to go back to, its OK leads to the login.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class TspLoadingTest {
    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `a VIN the backend does not know ends on VIN not found`() {
        Tsp.grantPermissions()
        Ui.launch(Intent(Intent.ACTION_VIEW, Uri.parse("prepass://main/geotab?vin=1XKYD49X7NJ999999&addinName=PrePass")))
        Ui.waitFor(text = "VIN not found")
        Ui.clickExact("OK")
        Ui.waitFor(tag = "login_screen")
    }
}
