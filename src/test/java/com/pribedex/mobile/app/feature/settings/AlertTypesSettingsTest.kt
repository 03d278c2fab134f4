package com.pribedex.mobile.app.feature.settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.feature.drive.exitDriveMode
import com.pribedex.mobile.app.feature.drive.openDriveTab
import com.pribedex.mobile.app.feature.drive.startDriving
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * With a truck checked in (and drive mode left), the settings tab lists the account's safety-alert types as the
 * backend's alert settings for account 80555 make them (required on, off, or optional); the user switches the optional
 * Steep Hill on, and the app stores it where drive mode reads it.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class AlertTypesSettingsTest {
    @Test
    fun `the account's alert types show their carrier setting and an optional one can be switched on`() {
        val controller = openDriveTab()
        exitDriveMode(controller, startDriving())
        Ui.click(tag = "_bottom_navigation_App settings")
        Ui.waitFor(text = "Steep Hill")

        assertEquals(ToggleableState.On to false, toggle("Low Clearance"))
        assertEquals(ToggleableState.Off to false, toggle("Rest Area"))
        assertEquals(ToggleableState.Off to true, toggle("Steep Hill"))

        Ui.switch("Steep Hill")
        assertEquals(ToggleableState.On to true, toggle("Steep Hill"))
        val preferences = DefaultLegacyPreferences(RuntimeEnvironment.getApplication()).preferences
        assertTrue(preferences.getBoolean("app_prepass_shared_preference_7d0e5b7a-2f1c-4c8e-9b3a-5e6f7a8b9c01", false))
    }

    /** The state of the switch in the row titled [title], and whether it is enabled. */
    private fun toggle(title: String) = Ui.switchNode(title).config.let {
        it[SemanticsProperties.ToggleableState] to (it.getOrNull(SemanticsProperties.Disabled) == null)
    }
}
