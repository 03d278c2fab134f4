/*
 * Defines the high-importance site channels for the weigh station approach and the bypass
 * decisions. Every object shares the name and importance below and differs only in its id and
 * configurer number. SwitchingFunction2 turns that number into the builder extension applied when
 * the channel is built.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.android.SwitchingFunction2
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel

/**
 * System tray channels for weigh station sites, one for the approach and one per bypass decision.
 * The configurer sets the channel's texts, light, vibration and sound.
 */
sealed class CommonSiteNotificationChannels(
    override val id: String,
    configurerId: Int,
) : SystemTrayNotificationChannel {
    override val name: String
        get() = "event"
    override val importance: Int
        get() = NotificationManager.IMPORTANCE_HIGH

    /**
     * Created once per object, since each subclass is a singleton data object.
     */
    @Suppress("UNCHECKED_CAST")
    override val configurer =
        SwitchingFunction2(configurerId) as NotificationChannelCompat.Builder.(Context?) -> Unit

    /**
     * Configurer numbers 22 to 26 here match the Welvavex channels for the same events.
     */
    data object ApproachingWeighStationNotificationChannel :
        CommonSiteNotificationChannels("ApproachingWeighStationChannelId1", 22)

    data object BypassDecisionNotificationChannel : CommonSiteNotificationChannels("BypassDecisionChannelId1", 23)

    data object FollowTransponderDecisionNotificationChannel :
        CommonSiteNotificationChannels("FollowTransponderDecisionChannelId1", 24)

    data object FollowRoadSignsDecisionNotificationChannel :
        CommonSiteNotificationChannels("FollowRoadSignsDecisionChannelId1", 25)

    data object PullInDecisionNotificationChannel : CommonSiteNotificationChannels("PullInDecisionChannelId1", 26)
}
