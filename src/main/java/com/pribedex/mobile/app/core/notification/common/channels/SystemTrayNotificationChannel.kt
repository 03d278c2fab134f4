/*
 * Describes a notification channel by id, name and importance, plus a builder hook that
 * toNotificationChannelCompat runs to apply further settings.
 */
package com.pribedex.mobile.app.core.notification.common.channels

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat

interface SystemTrayNotificationChannel {
    val id: String
    val name: String

    val importance: Int

    val configurer: NotificationChannelCompat.Builder.(Context?) -> Unit

    val extras: Bundle
        get() = Bundle.EMPTY
}
