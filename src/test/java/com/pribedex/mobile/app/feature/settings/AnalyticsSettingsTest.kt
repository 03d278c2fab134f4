package com.pribedex.mobile.app.feature.settings

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.state.ToggleableState
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.android.appDatabase
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * With the remote flag analytics_recorder_enabled on, App settings shows Analytics switched on and the session
 * recorder (UXCam) records; the user switches Analytics off, which is stored for them and stops the recorder, and on
 * again, which starts it again. The overlay setting stored beside it stays as it was.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class AnalyticsSettingsTest {
    @After
    fun clearRemoteConfig() = Ui.remoteConfig()

    @Test
    fun `the analytics switch is stored and turns the session recorder off and on`() {
        Ui.remoteConfig("analytics_recorder_enabled" to "true")
        Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.click(text = "No, don")
        Ui.click(text = "Not now")
        ShadowSettings.setCanDrawOverlays(true)
        Ui.click(tag = "_bottom_navigation_App settings")
        Ui.waitFor(tag = "settingList").config[SemanticsActions.ScrollToIndex].action!!(3)
        Ui.idle()
        Ui.switch(OVERLAY)
        Ui.waitUntil("the overlay setting on") { Ui.switchState(OVERLAY) == ToggleableState.On }
        Ui.waitUntil("Analytics on, and the session recorder recording") {
            Ui.switchState(ANALYTICS) == ToggleableState.On && recorderOptedOut() == false
        }

        Ui.switch(ANALYTICS)
        Ui.waitUntil("Analytics off, and the session recorder stopped") {
            Ui.switchState(ANALYTICS) == ToggleableState.Off && recorderOptedOut() == true
        }
        assertEquals(ToggleableState.On, Ui.switchState(OVERLAY))
        val db = appDatabase()
        assertEquals("false", runBlocking { db.preferencesDao().observeByUserAndType(ADMIN_ID, DBPreferenceType.ANALYTICS).first()?.value })
        db.close()

        Ui.switch(ANALYTICS)
        Ui.waitUntil("Analytics on, and the session recorder recording again") {
            Ui.switchState(ANALYTICS) == ToggleableState.On && recorderOptedOut() == false
        }
    }

    /** Whether the session recorder is opted out, as UXCam stores it; null until it was first switched. */
    private fun recorderOptedOut() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE).all["opt_out"]

    private companion object {
        const val ANALYTICS = "Analytics"
        const val OVERLAY = "Show VIP/PrePass Alert on top of other apps"
        const val ADMIN_ID = "3c2b8f1e-9a47-4e0d-8c65-1f2a3b4c5d6e"
    }
}
