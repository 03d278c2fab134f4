/*
 * Runs the OpenCab hand-off end to end in the app's runner. A package carrying EldProvider is
 * installed and the provider created, then a vehicle-change broadcast is sent. The activity the
 * broadcast starts is checked, and the test then launches it. Tsp.driveModeFor waits for drive
 * mode to show the unquoted VIN the provider returned. newProcess runs before and after each test
 * so TSP state from another test cannot carry over.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.tsp.Tsp
import org.elvano.provider.VehicleInformationContract.VehicleInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An OpenCab ELD announces a vehicle change by broadcast; PrePass reads the vehicle information from the ELD's
 * provider (call "getVehicleInformation", "0.3"), opens in TSP mode and shows that truck in TSP drive mode.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class OpenCabVehicleInfoTest {
    /** The OpenCab ELD's vehicle-information provider as it answers on the device. */
    class EldProvider : ContentProvider() {
        /**
         * Only this exact method and argument pair gets vehicle_info; anything else gets an error
         * naming the request and no vehicle.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
            if (method == "getVehicleInformation" && arg == "0.3") {
                // The value given to a carries literal double quotes; driveModeFor below looks for
                // it without them.
                putParcelable("vehicle_info", VehicleInformation().apply { a = "\"1FUJGLDRXLL100452\""; b = "TRK-102"; c = true })
            } else {
                putString("error", "unsupported $method $arg")
            }
        }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `a vehicle change from the OpenCab ELD opens PrePass with the ELD's VIN`() {
        val app = RuntimeEnvironment.getApplication()
        // The authority, package and class name tie this one entry to both the installed package
        // and the created EldProvider.
        val provider = ProviderInfo().apply {
            authority = "com.opencab.eld.org.elvano.vehicleinformation"
            packageName = "com.opencab.eld"
            name = EldProvider::class.java.name
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.opencab.eld"
            applicationInfo = ApplicationInfo().apply { packageName = "com.opencab.eld" }
            providers = arrayOf(provider)
        })
        // Creates the provider under the same ProviderInfo, so calls on its authority reach this
        // instance.
        Robolectric.buildContentProvider(EldProvider::class.java).create(provider)
        Tsp.grantPermissions()

        // The intent carries no extras, so the package name checked below cannot come from the
        // broadcast itself.
        app.sendBroadcast(Intent("com.elvano.VEHICLE_INFORMATION_CHANGED"))
        // Idles before reading the started activity, so the broadcast has been handled by then.
        Ui.idle(200)
        // If nothing was started this is null, and the class-name assertion fails before the extra
        // is read.
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, launch?.component?.className)
        assertEquals("com.opencab.eld", launch.getStringExtra("openCabPackageName"))


        // Launching the captured intent stands in for the system starting the activity.
        Ui.launch(launch)

        Tsp.driveModeFor("1FUJGLDRXLL100452")
        // This text is not among the provider's values, so it comes from the app's own handling of
        // the VIN.
        Ui.waitFor(text = "OK XYZ7890")
    }
}
