package com.pribedex.mobile.app.feature.drive.overlay.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.feature.drive.drive
import com.pribedex.mobile.app.feature.drive.openDriveTab
import com.pribedex.mobile.app.feature.drive.startDriving
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * While drive mode runs and another app is in front (MainActivity stopped, so the process lifecycle that the
 * app's LifecycleMonitor reads stops), the backend's bypass decision at the Hillsboro Northbound weigh station opens
 * the overlay over the other app: a full-screen card with the decision and its sound; a tap dismisses it.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class OverlayScreenTest {
    @Test
    fun `a decision while another app is in front opens the overlay card, and a tap dismisses it`() {
        val main = openDriveTab()
        // The sounds the device plays.
        val played = CopyOnWriteArrayList<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
        startDriving()
        main.pause().stop()
        Ui.idle() // the process lifecycle stops 700 ms after its last activity
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = null
        drive(31.98, 31.995, 32.0, 32.005) {
            intent = generateSequence { shadowOf(app).nextStartedActivity }
                .lastOrNull { it.component?.className == OverlayScreenActivity::class.java.name && it.hasExtra("decision") } ?: intent
            intent != null
        }
        val overlay = Robolectric.buildActivity(OverlayScreenActivity::class.java, intent).setup()
        val sound = DataSource.toDataSource("android.resource://${app.packageName}/raw/bypass_decision_sound")
        Ui.waitUntil("the decision's sound") { sound in played }
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        fun find(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(overlay.get().window.decorView)
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        assertTrue("$texts", "Bypass" in texts && "Hillsboro Northbound" in texts)
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        Ui.idle()
        assertTrue(overlay.get().isFinishing)
    }
}
