package com.pribedex.mobile.tsp.receivers

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.tsp.Tsp
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * For a partner that requires drawing over other apps (Pedigree): with draw-over already granted, the
 * permission prompt reads the grant as a grant, and the broadcast hand-off reaches TSP drive mode for the VIN.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class DrawOverHandOffTest {
    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `a hand-off from a partner that requires draw-over reaches drive mode with draw-over granted`() {
        Tsp.grantPermissions()
        Tsp.pedigreeHandOff("1XPBD49X1PD100873")
        Tsp.driveModeFor("1XPBD49X1PD100873")
    }
}
