/*
 * Builds PrepassChannelRegistry with a context, the notification manager and the set of declared
 * channels. pruneChannels deletes channels whose ids are not declared and refuses two foreground
 * channels sharing a notification id. register creates a declared channel only if it does not yet
 * exist and refuses an undeclared one.
 */
package com.pribedex.mobile.app.core.notification.common.channels.registry

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import com.pribedex.mobile.app.core.notification.common.channels.ForegroundServiceNotificationChannel
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// At start the app prunes notification channels to its own set; notifiers then register channels from that set.
@RunWith(RobolectricTestRunner::class)
class PrepassChannelRegistryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = NotificationManagerCompat.from(context)

    /**
     * Its name is set through configurer, so the stored name shows which instance created the
     * channel.
     */
    private open class Channel(override val id: String, override val name: String = id) : SystemTrayNotificationChannel {
        override val importance = NotificationManagerCompat.IMPORTANCE_HIGH
        override val configurer: NotificationChannelCompat.Builder.(Context?) -> Unit = { setName(name) }
    }

    /**
     * Adds the notification id that pruneChannels checks for duplicates.
     */
    private class ServiceChannel(id: String, override val notificationId: Int) : Channel(id), ForegroundServiceNotificationChannel

    @Test
    fun `pruning removes channels of older versions and register creates only known channels once`() {
        manager.createNotificationChannel(NotificationChannelCompat.Builder("OldAlerts", NotificationManagerCompat.IMPORTANCE_LOW).setName("old").build())
        // Declared id, created beforehand with the name "kept", to see whether a later register
        // overwrites it.
        manager.createNotificationChannel(NotificationChannelCompat.Builder("Alerts", NotificationManagerCompat.IMPORTANCE_LOW).setName("kept").build())
        val registry = PrepassChannelRegistry(context, manager, setOf(Channel("Alerts"), Channel("Sites"), ServiceChannel("DriveMode", 4)))

        registry.pruneChannels()
        // Pruning only deletes: Sites and DriveMode are declared but not created here.
        assertEquals(setOf("Alerts"), manager.notificationChannelsCompat.map { it.id }.toSet())

        registry.register(Channel("Sites", name = "Site notifications"))
        // The name stays "kept", so an existing channel is neither recreated nor renamed.
        registry.register(Channel("Alerts", name = "renamed"))
        assertEquals(
            mapOf("Alerts" to "kept", "Sites" to "Site notifications"),
            manager.notificationChannelsCompat.associate { it.id to it.name.toString() },
        )
        // An id outside the declared set throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { registry.register(Channel("Unknown")) }
    }

    @Test
    fun `two foreground channels with one notification id are refused`() {
        val registry = PrepassChannelRegistry(context, manager, setOf(ServiceChannel("DriveMode", 4), ServiceChannel("Tolls", 4)))
        // Both share id 4; the clash is reported by pruneChannels, not when the registry is built.
        assertThrows(IllegalStateException::class.java) { registry.pruneChannels() }
    }
}
