/*
 * Describes the minimum-importance channel for the drive mode foreground service, posted under
 * notification id 4, with no sound and no vibration.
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

object DriveModeForegroundServiceNotificationChannel : ForegroundServiceNotificationChannel {

    override val importance: Int
        get() = NotificationManager.IMPORTANCE_MIN
    override val name: String
        get() = "event"
    override val id: String
        get() = "DriveModeServiceId1"
    override val notificationId: Int
        get() = 4

    /**
     * Applies the shared configurer for number 27 first. The sound and vibration calls after it
     * overwrite whatever it set on the same builder.
     */
    override val configurer: NotificationChannelCompat.Builder.(Context?) -> Unit =
        { context ->
            SwitchingFunction2(27).invoke(this, context)
            apply {
                val vibrationPattern: LongArray = longArrayOf()
                // A null sound URI together with an empty vibration pattern leaves the channel
                // without sound or vibration.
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
     * One empty Bundle, kept for the life of the object.
     */
    override val extras: Bundle = Bundle()
}
