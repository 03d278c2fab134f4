/*
 * Describes a high-importance channel announcing that toll monitoring is ready. It uses the shared
 * configurer for number 29, then sets the default notification sound and a short double vibration.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels

import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.android.SwitchingFunction2
import android.provider.Settings
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel

object TollsMonitoringReadyNotificationChannel : SystemTrayNotificationChannel {

    override val importance: Int
        get() = NotificationManager.IMPORTANCE_HIGH

    override val name: String
        get() = "event"
    override val id: String
        get() = "TollsMonitoringReadyChannelId1"

    override val configurer: NotificationChannelCompat.Builder.(Context?) -> Unit =
        { context ->
            SwitchingFunction2(29).invoke(this, context)
            apply {
                // Set after the shared configurer runs, so it overrides any vibration flag that
                // configurer chose.
                setVibrationEnabled(true)

                // Android reads this as wait 0 ms, vibrate 240, pause 240, vibrate 240: two buzzes
                // within 720 ms.
                val vibrationPattern: LongArray = longArrayOf(
                    0, 240, 240, 240
                )
                // The device's default notification sound.
                val soundUri: Uri = Settings.System.DEFAULT_NOTIFICATION_URI

                setSound(soundUri, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                )

                setVibrationPattern(vibrationPattern)
            }
        }

    override val extras: Bundle = Bundle()
}
