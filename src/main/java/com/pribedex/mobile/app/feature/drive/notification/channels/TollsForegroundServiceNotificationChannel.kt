/*
 * Describes the minimum-importance channel for the tolls foreground service, posted under
 * notification id 102, with no sound and no vibration.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels

import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.android.SwitchingFunction2
import com.pribedex.mobile.app.core.notification.common.channels.ForegroundServiceNotificationChannel

object TollsForegroundServiceNotificationChannel : ForegroundServiceNotificationChannel {

    override val importance: Int
        get() = NotificationManager.IMPORTANCE_MIN
    override val name: String
        get() = "event"
    override val id: String
        get() = "TollsServiceId"
    override val notificationId: Int
        get() = 102

    /**
     * Runs the shared configurer for number 28, then replaces its sound and vibration settings,
     * because later builder calls win.
     */
    override val configurer: NotificationChannelCompat.Builder.(Context?) -> Unit =
        { context ->
            SwitchingFunction2(28).invoke(this, context)
            apply {
                val vibrationPattern: LongArray = longArrayOf()
                // A null sound plus the empty pattern above give neither sound nor vibration.
                val soundUri: Uri? = null

                setSound(soundUri, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                )

                setVibrationPattern(vibrationPattern)
            }
        }

    /**
     * Empty, and created once with the object.
     */
    override val extras: Bundle = Bundle()
}
