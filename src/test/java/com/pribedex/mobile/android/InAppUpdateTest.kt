package com.pribedex.mobile.android

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData
import java.io.File
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Recommended update: remote config recommends a build above this one (2275), Play starts the flexible
 * update flow with the launcher the app handed it for that type, and the user cancels; the app stays open and
 * remembers the dismissal for the recommended build (the repeat interval is counted from it). Destroying the activity
 * then stops its foreground update watcher.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class InAppUpdateTest {
    @After
    fun clearFlags() = Ui.remoteConfig()

    @Test
    fun `cancelling a recommended update keeps the app open and remembers the dismissal`() {
        Ui.remoteConfig("recommended_build_number" to "2300")
        val controller = Ui.launch()
        val activity = controller.get()
        Ui.waitFor(tag = "login_button")
        // Play's part: the flexible flow is started through the launcher the app initialized its updater with.
        @Suppress("UNCHECKED_CAST")
        val flexible = activity.appUpdateUtil.javaClass.getDeclaredField("flexibleLauncher")
            .apply { isAccessible = true }.get(activity.appUpdateUtil) as ActivityResultLauncher<IntentSenderRequest>
        val play = PendingIntent.getActivity(activity, 0, Intent("com.android.vending.UPDATE"), PendingIntent.FLAG_IMMUTABLE)
        flexible.launch(IntentSenderRequest.Builder(play).build())
        Ui.idle()
        shadowOf(activity).callOnActivityResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "datastore/proto_user_app_update_data.pb")
        Ui.waitUntil("the dismissal of build 2300 to be stored") {
            stored.exists() && ProtoUserAppUpdateData.parseFrom(stored.readBytes()).buildNumber == 2300L
        }
        val dismissed = ZonedDateTime.parse(ProtoUserAppUpdateData.parseFrom(stored.readBytes()).userDismiss)
        assertTrue(dismissed.toString(), Duration.between(dismissed, ZonedDateTime.now()).abs() < Duration.ofMinutes(1))
        assertFalse(activity.isFinishing)
        // Destroying the activity stops its foreground update watcher, which runs in the app's scope.
        val util = activity.appUpdateUtil
        controller.pause().stop().destroy()
        assertTrue((util.javaClass.getDeclaredField("initializeJob").apply { isAccessible = true }.get(util) as Job).isCancelled)
    }
}
