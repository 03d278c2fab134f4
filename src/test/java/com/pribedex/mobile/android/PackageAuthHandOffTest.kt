package com.pribedex.mobile.android

import android.content.Intent
import android.net.Uri
import com.pribedex.mobile.tsp.Tsp
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The "package auth" branch: a partner app opens PrePass by link with its package name and the truck's VIN;
 * the VIN is authenticated for that partner and the truck shows in TSP drive mode.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class PackageAuthHandOffTest {
    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `a package-auth partner's link opens TSP drive mode for its truck`() {
        Tsp.grantPermissions()
        Ui.launch(Intent(Intent.ACTION_VIEW,
            Uri.parse("prepass://main/auth?vin=3HSDZAPR9MN100975&packageName=com.partner.eld&returnUrl=partnereld://back")))

        Tsp.driveModeFor("3HSDZAPR9MN100975")
        Ui.waitFor(text = "VA BRH0007")
    }
}
