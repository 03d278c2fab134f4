/*
 * Contributes each drive mode channel object, sixteen in all, to the
 * Set<SystemTrayNotificationChannel> multibinding in the singleton component. These are six common
 * alert and site channels, two foreground service channels, the toll monitoring ready channel and
 * seven Welvavex channels. Each provider returns an existing singleton, so every call hands back
 * the same object. This module contributes a new channel object only once a matching @Provides
 * @IntoSet method is added here.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels.di

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import com.pribedex.mobile.app.feature.drive.notification.channels.CommonAlertNotificationChannels
import com.pribedex.mobile.app.feature.drive.notification.channels.CommonSiteNotificationChannels
import com.pribedex.mobile.app.feature.drive.notification.channels.DriveModeForegroundServiceNotificationChannel
import com.pribedex.mobile.app.feature.drive.notification.channels.TollsForegroundServiceNotificationChannel
import com.pribedex.mobile.app.feature.drive.notification.channels.TollsMonitoringReadyNotificationChannel
import com.pribedex.mobile.app.feature.drive.notification.channels.WelvavexNotificationChannels
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Adds drive mode's system tray channels to the set the channel registry creates.
 */
@Module
@InstallIn(SingletonComponent::class)
object DriveSystemTrayNotificationChannelModule {
    /**
     * The common alert channel; its Welvavex twin is contributed further down under a different
     * id.
     */
    @Provides
    @IntoSet
    fun bindAlertNotificationChannel(): SystemTrayNotificationChannel = CommonAlertNotificationChannels.AlertNotificationChannel

    /**
     * The five common site channels follow, one provider each.
     */
    @Provides
    @IntoSet
    fun bindApproachingWeighStationNotificationChannel(): SystemTrayNotificationChannel = CommonSiteNotificationChannels.ApproachingWeighStationNotificationChannel

    @Provides
    @IntoSet
    fun bindBypassDecisionNotificationChannel(): SystemTrayNotificationChannel = CommonSiteNotificationChannels.BypassDecisionNotificationChannel

    /**
     * Order among providers does not affect which objects end up in the set.
     */
    @Provides
    @IntoSet
    fun bindFollowRoadSignsDecisionNotificationChannel(): SystemTrayNotificationChannel = CommonSiteNotificationChannels.FollowRoadSignsDecisionNotificationChannel

    @Provides
    @IntoSet
    fun bindFollowTransponderDecisionNotificationChannel(): SystemTrayNotificationChannel = CommonSiteNotificationChannels.FollowTransponderDecisionNotificationChannel

    @Provides
    @IntoSet
    fun bindPullInDecisionNotificationChannel(): SystemTrayNotificationChannel = CommonSiteNotificationChannels.PullInDecisionNotificationChannel

    /**
     * Compiles only because ForegroundServiceNotificationChannel is a subtype of
     * SystemTrayNotificationChannel, so the service channel joins the same set as the tray
     * channels.
     */
    @Provides
    @IntoSet
    fun bindDriveModeForegroundServiceNotificationChannel(): SystemTrayNotificationChannel = DriveModeForegroundServiceNotificationChannel

    /**
     * Same upcast as above, for the tolls service channel.
     */
    @Provides
    @IntoSet
    fun bindTollsForegroundServiceNotificationChannel(): SystemTrayNotificationChannel = TollsForegroundServiceNotificationChannel

    /**
     * The toll monitoring ready channel, a plain system tray channel.
     */
    @Provides
    @IntoSet
    fun providesTollsMonitoringReadyNotificationChannel(): SystemTrayNotificationChannel = TollsMonitoringReadyNotificationChannel

    /**
     * The seven Welvavex channels follow. Their ids carry the Welvavex prefix, so they differ from
     * the ids of the common channels.
     */
    @Provides
    @IntoSet
    fun bindWelvavexAlertNotificationChannel(): SystemTrayNotificationChannel = WelvavexNotificationChannels.WelvavexAlertNotificationChannel

    @Provides
    @IntoSet
    fun bindWelvavexApproachingWeighStationNotificationChannel(): SystemTrayNotificationChannel = WelvavexNotificationChannels.WelvavexApproachingWeighStationNotificationChannel

    @Provides
    @IntoSet
    fun bindWelvavexBypassDecisionNotificationChannel(): SystemTrayNotificationChannel = WelvavexNotificationChannels.WelvavexBypassDecisionNotificationChannel

    @Provides
    @IntoSet
    fun bindWelvavexFollowRoadSignsDecisionNotificationChannel(): SystemTrayNotificationChannel = WelvavexNotificationChannels.WelvavexFollowRoadSignsDecisionNotificationChannel

    @Provides
    @IntoSet
    fun bindWelvavexFollowTransponderDecisionNotificationChannel(): SystemTrayNotificationChannel = WelvavexNotificationChannels.WelvavexFollowTransponderDecisionNotificationChannel

    /**
     * The integration channel, the only Welvavex channel without a common counterpart.
     */
    @Provides
    @IntoSet
    fun bindWelvavexIntegrationNotificationChannel(): SystemTrayNotificationChannel = WelvavexNotificationChannels.WelvavexIntegrationNotificationChannel

    /**
     * Each provider takes no arguments, so Dagger needs no other binding to build the set.
     */
    @Provides
    @IntoSet
    fun bindWelvavexPullInDecisionNotificationChannel(): SystemTrayNotificationChannel = WelvavexNotificationChannels.WelvavexPullInDecisionNotificationChannel
}
