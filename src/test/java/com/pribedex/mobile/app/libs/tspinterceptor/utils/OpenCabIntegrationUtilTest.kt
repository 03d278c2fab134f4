/*
 * Tests OpenCabIntegrationUtil in two steps: findProviders picks installed content providers by
 * authority, and fetchVehicleInformation calls one provider and unpacks its answer. install
 * registers fake packages through Robolectric's package manager shadow. VehicleInfoProvider stands
 * in for the other app's provider, so both steps run against the test context without a second
 * real app.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.elvano.provider.VehicleInformationContract.VehicleInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// TSP job (OpenCab partners): the truck's VIN is read from another app's vehicle-information provider.
@RunWith(RobolectricTestRunner::class)
class OpenCabIntegrationUtilTest {

    /**
     * Every util call gets this context, and its package manager receives the fake packages.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Only call gives an answer; the other ContentProvider members are stubs that return null or
     * zero.
     */
    class VehicleInfoProvider : ContentProvider() {
        // Builds a fresh Bundle per call. vehicle_info is added only for this exact method and
        // argument pair; any other request gets just an error entry.
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
            if (method == "getVehicleInformation" && arg == "0.3") {
                // The value given to a is wrapped in literal double quotes; the second test
                // expects it back without them.
                putParcelable("vehicle_info", VehicleInformation().apply { a = "\"1XKAD49X0CJ123456\""; b = "Truck 9"; c = true })
            } else {
                putString("error", "unsupported")
            }
        }
        // Returning true lets the provider count as started; no other setup is needed.
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Installs a package with one ProviderInfo per given authority. Each provider gets a name
     * built from its authority, so the entries stay distinct.
     */
    private fun install(packageName: String, vararg authorities: String) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            // this.packageName is the PackageInfo field; the bare packageName on the right is the
            // function parameter it shadows.
            this.packageName = packageName
            providers = authorities.map { ProviderInfo().apply { authority = it; this.packageName = packageName; name = "P$it" } }.toTypedArray()
        })
    }

    @Test
    fun `only vehicle-information providers are found, optionally of one package`() {
        // This package also has a non-matching provider, so filtering must work per provider, not
        // per package.
        install("com.fleet.eld", "com.fleet.eld.org.elvano.vehicleinformation", "com.fleet.eld.files")
        install("com.other.tsp", "com.other.tsp.org.elvano.vehicleinformation")
        // This package has no vehicle-information authority, so it must appear in neither result.
        install("com.maps", "com.maps.tiles")

        // With null for the package, the two vehicle-information authorities from two packages
        // come back. A set is compared, so their order is not asserted.
        assertEquals(
            setOf("com.fleet.eld.org.elvano.vehicleinformation", "com.other.tsp.org.elvano.vehicleinformation"),
            OpenCabIntegrationUtil.findProviders(context, null).map { it.authority }.toSet(),
        )
        // Naming a package narrows the result to that package's single provider.
        assertEquals(
            listOf("com.other.tsp.org.elvano.vehicleinformation"),
            OpenCabIntegrationUtil.findProviders(context, "com.other.tsp").map { it.authority },
        )
    }

    @Test
    fun `the vin is read without quotes, and a missing provider gives empty information`() {
        // Only the authority is set; the provider is created under this same info, so calls on it
        // reach that instance.
        val info = ProviderInfo().apply { authority = "com.fleet.eld.org.elvano.vehicleinformation" }
        // Registers the provider under that authority without installing any package.
        Robolectric.buildContentProvider(VehicleInfoProvider::class.java).create(info)

        val vehicle = OpenCabIntegrationUtil.fetchVehicleInformation(context, info)
        // Compares a, b and c by position: a has its quotes removed, and the others come back as
        // given.
        assertEquals(listOf<Any?>("1XKAD49X0CJ123456", "Truck 9", true), listOf(vehicle.a, vehicle.b, vehicle.c))
        // A null ProviderInfo, and on the next line an authority nothing serves, both yield an
        // object whose a is null instead of an exception.
        assertNull(OpenCabIntegrationUtil.fetchVehicleInformation(context, null).a)
        assertNull(OpenCabIntegrationUtil.fetchVehicleInformation(context, ProviderInfo().apply { authority = "com.gone" }).a)
    }
}
