/*
 * Drives FloatingBubbleService directly through Robolectric's service controller, feeding it
 * intents built by command. The first test reads the foreground notification's pending intents
 * back through shadows, then replays the delete intent's saved intent as a second start command.
 * The second test shows that the draw-over setting alone decides whether START keeps the service
 * running.
 */
package com.pribedex.mobile.tsp.services

import android.content.Intent
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.PrepassApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * The floating bubble shortcut. A START command (with draw-over allowed) keeps the service in the foreground
 * with a notification that brings PrePass back; the notification's stop action ends it. Without draw-over the
 * service stops at once.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class FloatingBubbleTest {
    /**
     * A getter, so each use fetches the current test's application instead of one captured when
     * the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Builds an explicit service intent with the command extra; START is the only value used here.
     */
    private fun command(value: String) = Intent(app, FloatingBubbleService::class.java).putExtra("com.pribedex.bubble.COMMAND", value)

    @Test
    fun `the bubble service shows a notification that opens PrePass and stops from its stop action`() {
        // Set before startCommand, since the START handling depends on it.
        ShadowSettings.setCanDrawOverlays(true)
        val controller = Robolectric.buildService(FloatingBubbleService::class.java, command("START")).create().startCommand(0, 1)
        val service = controller.get()
        // Null if the service never put a notification in the foreground, which the next assertion
        // catches.
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull("no foreground notification", notification)
        // The tap intent targets MainActivity, which is how the notification brings PrePass back.
        assertEquals(MainActivity::class.java.name, shadowOf(notification!!.contentIntent).savedIntent.component!!.className)
        assertFalse(shadowOf(service).isStoppedBySelf)

        // The stop action rides on the delete intent, so dismissing the notification also stops
        // the bubble.
        val stop = shadowOf(notification.deleteIntent).savedIntent
        assertEquals("action_stop_bubble", stop.action)
        // Delivered as start id 2, as a second command after the first.
        controller.withIntent(stop).startCommand(0, 2)
        assertTrue("the stop action left the bubble running", shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun `without draw-over permission the bubble service stops itself`() {
        // Same START command, but with draw-over refused the service stops itself during that
        // first start.
        ShadowSettings.setCanDrawOverlays(false)
        val service = Robolectric.buildService(FloatingBubbleService::class.java, command("START")).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
