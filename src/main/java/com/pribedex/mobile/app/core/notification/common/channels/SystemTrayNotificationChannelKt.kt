/*
 * Extensions that convert a channel description into a NotificationChannelCompat, map its
 * importance to a pre-channel notification priority, and add lights, vibration or a resource sound
 * to a channel builder.
 */
package com.pribedex.mobile.app.core.notification.common.channels

import android.app.Notification
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Only id and importance are set here; name and all other settings come from configurer, which may
 * get a null context.
 */
fun SystemTrayNotificationChannel.toNotificationChannelCompat(context: Context?): NotificationChannelCompat {
    return NotificationChannelCompat.Builder(this.id, this.importance).apply {
        configurer(this, context)
    }.build()
}

fun NotificationChannelCompat.Builder.applyLightAndVibration() {
    setLightsEnabled(true)
    setVibrationEnabled(true)
    // Durations in milliseconds alternate off and on, starting with a 100 ms wait; the nine values
    // total 2800 ms.
    setVibrationPattern(
        longArrayOf(
            100,
            200,
            300,
            400,
            500,
            400,
            300,
            200,
            400
        )
    )
}

/**
 * Example: IMPORTANCE_HIGH gives PRIORITY_HIGH, while NONE, UNSPECIFIED, MIN and any value not
 * listed all give PRIORITY_MIN.
 */
fun SystemTrayNotificationChannel.toPriority(): Int {
    return when (this.importance) {
        NotificationManagerCompat.IMPORTANCE_NONE -> Notification.PRIORITY_MIN
        NotificationManagerCompat.IMPORTANCE_UNSPECIFIED -> Notification.PRIORITY_MIN
        NotificationManagerCompat.IMPORTANCE_MAX -> Notification.PRIORITY_MAX
        NotificationManagerCompat.IMPORTANCE_HIGH -> Notification.PRIORITY_HIGH
        NotificationManagerCompat.IMPORTANCE_DEFAULT -> Notification.PRIORITY_DEFAULT
        NotificationManagerCompat.IMPORTANCE_LOW -> Notification.PRIORITY_LOW
        NotificationManagerCompat.IMPORTANCE_MIN -> Notification.PRIORITY_MIN
        else -> Notification.PRIORITY_MIN

    }
}

fun NotificationChannelCompat.Builder.setSoundResource(context: Context, resId: Int) {
    this.setSound(Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${resId}"),
        null)
}
