package com.pribedex.mobile.app.libs.tspinterceptor.omnitracts

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import com.pelrarel.ignition.communicator.IIPCCommunicator
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.tsp.Tsp
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the Omnitracs (Ignition) app on the device, opening PrePass asks it for the truck's VIN over its AIDL
 * service (ping, register, truck name, HOS status), authenticates that VIN and shows the truck in TSP drive mode.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class OmnitracsVinTest {
    /** The Ignition app's IPC service as it answers on the device: "key=value;" replies. */
    private class Ignition(private val vin: String) : IIPCCommunicator.Stub() {
        val requests = mutableListOf<String>()
        override fun sendRequest(request: String): String {
            requests += request
            return when {
                "cmd=ping" in request -> "resp=ack;"
                "cbregister" in request -> "resp=ack;ipcid=17;"
                "getTruckName" in request -> "resp=ack;name=TRK-101 (day cab);"
                "hosstatus" in request -> "resp=ack;dutystatus=2;tractorvin=$vin;"
                "cbconnect" in request -> "resp=ack;"
                else -> "resp=nak;err=1;"
            }
        }
    }

    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `opening PrePass beside Omnitracs opens TSP drive mode for the VIN the Omnitracs app reports`() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.pelrarel.ignition" })
        val ignition = Ignition("1XKYD49X7NJ100231")
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("com.pelrarel.ignition", "com.pelrarel.ignition.communicator.IPCCommunicator"), ignition,
        )
        Tsp.grantPermissions()


        Ui.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        Tsp.driveModeFor("1XKYD49X7NJ100231")
    }
}
