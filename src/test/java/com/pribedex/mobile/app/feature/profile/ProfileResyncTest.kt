/*
 * Signs in as the admin, opens the profile tab, checks the user's e-mail and name, then taps Sync
 * now and waits for the success message and the counts.
 */
package com.pribedex.mobile.app.feature.profile

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The profile tab shows the signed-in user from the backend and the device's sync counts; Sync now re-syncs. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class ProfileResyncTest {
    @Test
    fun `the profile shows the user and re-syncing sites and alerts reports success`() {
        Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.click(tag = "bottom_navigation_Your profile")
        Ui.waitFor(text = "admin@example.com")
        assertTrue(Ui.texts().toString(), Ui.find(text = "Alex") != null)
        Ui.click(tag = "Sync now")
        Ui.waitFor(text = "Sync complete")
        Ui.waitUntil("the synced counts: 3 sites, 4 alert types") {
            val texts = Ui.texts()
            // Each count is the text right after its label; a missing label gives indexOf -1, so
            // the first text on screen is compared instead.
            texts.getOrNull(texts.indexOf("Sites") + 1) == "3" && texts.getOrNull(texts.indexOf("Safety alert types") + 1) == "4"
        }
    }
}
