/*
 * Defines the Welvavex drive mode channels as high-importance singletons. Each reuses the
 * configurer number of its common counterpart, so SwitchingFunction2 is called with the same
 * number, while the Welvavex prefix keeps its channel id distinct from the common one.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.android.SwitchingFunction2
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel

/**
 * The drive mode channels of the Welvavex distribution, with the same texts and sounds as the
 * common ones, plus its integration channel. Senders add the Welvavex priorities to the extras.
 */
sealed class WelvavexNotificationChannels(
    override val id: String,
    configurerId: Int,
) : SystemTrayNotificationChannel {
    override val name: String
        get() = "event"
    override val importance: Int
        get() = NotificationManager.IMPORTANCE_HIGH

    @Suppress("UNCHECKED_CAST")
    override val configurer =
        SwitchingFunction2(configurerId) as NotificationChannelCompat.Builder.(Context?) -> Unit

    /**
     * One mutable Bundle per object for the process lifetime. Anything a sender puts in it stays
     * there for later users of the same channel.
     */
    override val extras: Bundle = Bundle()

    /**
     * Numbers 21 to 26 match CommonAlertNotificationChannels and CommonSiteNotificationChannels.
     */
    data object WelvavexAlertNotificationChannel : WelvavexNotificationChannels("WelvavexAlertChannelId1", 21)

    data object WelvavexApproachingWeighStationNotificationChannel :
        WelvavexNotificationChannels("WelvavexApproachingWeighStationChannelId1", 22)

    data object WelvavexBypassDecisionNotificationChannel :
        WelvavexNotificationChannels("WelvavexBypassDecisionChannelId1", 23)

    data object WelvavexFollowTransponderDecisionNotificationChannel :
        WelvavexNotificationChannels("WelvavexFollowTransponderDecisionChannelId1", 24)

    data object WelvavexFollowRoadSignsDecisionNotificationChannel :
        WelvavexNotificationChannels("WelvavexFollowRoadSignsDecisionChannelId1", 25)

    data object WelvavexPullInDecisionNotificationChannel :
        WelvavexNotificationChannels("WelvavexPullInDecisionChannelId1", 26)

    /**
     * No common channel object here uses number 20.
     */
    data object WelvavexIntegrationNotificationChannel :
        WelvavexNotificationChannels("WelvavexIntegrationChannelId1", 20)
}
