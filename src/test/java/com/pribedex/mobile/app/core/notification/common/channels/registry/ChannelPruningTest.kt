package com.pribedex.mobile.app.core.notification.common.channels.registry

import android.app.NotificationChannel
import android.app.NotificationManager
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Channel pruning: a device keeps the notification channels an earlier version of the app created; when the
 * app starts, it deletes those it no longer declares and keeps its own (user settings on them survive).
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChannelPruningTest {
    @Test
    fun `the app start deletes channels the app no longer declares and keeps its own`() {
        // The device's part, before the app's process starts: channels an earlier install left behind.
        val thread = android.app.ActivityThread.currentActivityThread()
        val systemContext = thread.javaClass.getMethod("getSystemContext").invoke(thread) as android.content.Context
        val system = systemContext.getSystemService(NotificationManager::class.java)!!
        system.createNotificationChannel(NotificationChannel("LegacyBypassChannel", "old", NotificationManager.IMPORTANCE_HIGH))
        system.createNotificationChannel(NotificationChannel("BypassDecisionChannelId1", "event", NotificationManager.IMPORTANCE_LOW))

        val app = RuntimeEnvironment.getApplication()
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels
        assertNull(channels.toString(), channels.find { it.id == "LegacyBypassChannel" })
        assertEquals(NotificationManager.IMPORTANCE_LOW, channels.single { it.id == "BypassDecisionChannelId1" }.importance)
    }
}
