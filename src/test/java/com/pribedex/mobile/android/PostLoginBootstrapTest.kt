package com.pribedex.mobile.android

import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Right after sign-in the app registers the device with the backend and downloads the alert types, sites
 * and alert images into its database.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class PostLoginBootstrapTest {
    @Test
    fun `signing in registers the device and downloads sites and alert types`() {
        Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        val db = appDatabase()
        Ui.waitUntil("sites, alert types and images to be stored") {
            runBlocking {
                // The counts must match exactly; any other count keeps the wait going until it
                // times out. runBlocking lets the suspending DAO calls run inside the polling
                // condition.
                db.siteDao().getAllSites().size == 3 && db.alertTypeDao().getAll().size == 4 &&
                    db.alertImageDao().getAll().size == 2
            }
        }
        // This id is compared with each device's owner field.
        val admin = "3c2b8f1e-9a47-4e0d-8c65-1f2a3b4c5d6e"
        // contains() only checks that the id appears somewhere in the JSON text; the exact owner
        // match follows.
        Ui.waitUntil("the device to be registered: ${Backend.state("devices")}") { Backend.state("devices").contains(admin) }
        val devices = JSONArray(Backend.state("devices"))
        // last picks the newest matching entry if the admin was registered more than once, and
        // throws when none matches.
        val device = (0 until devices.length()).map(devices::getJSONObject).last { it.getString("owner") == admin }
        assertTrue(device.toString(), device.getString("model").isNotEmpty())
        // Closes the instance this test built through appDatabase, not the app's own.
        db.close()
    }
}
