/*
 * Turns each drive mode event into a system tray notification through NotificationHelper, and a
 * tap on it launches the app. Every public method picks a channel, a title and a text, then hands
 * them to notify with one of two NotificationConfig slots: alert events use ALERT and site events
 * use SITE. notify builds the tap intent and the icon, then passes everything to the helper under
 * the slot's tag and id, so the slot decides which earlier notification a new one replaces.
 */
package com.pribedex.mobile.app.feature.drive.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import com.pribedex.mobile.app.R
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.notification.common.NotificationHelper
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import com.pribedex.mobile.app.feature.drive.notification.channels.CommonAlertNotificationChannels
import com.pribedex.mobile.app.feature.drive.notification.channels.CommonSiteNotificationChannels
import com.pribedex.mobile.app.feature.drive.util.formatHeight
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shows drive mode events as system tray notifications; a tap opens the app.
 */
@Singleton
class SystemTrayDriveModeNotifier @Inject constructor(
    @ApplicationContext val context: Context,
    private val notificationHelper: NotificationHelper,
) : DriveModeNotifier {

    /**
     * Where a notification is posted: alerts and sites each replace their own last notification.
     */
    enum class NotificationConfig(val tag: String, val id: Int, val groupKey: String) {
        /**
         * The id is also the PendingIntent request code in notify, so alert and site tap intents
         * stay separate PendingIntents and one is never reused for the other.
         */
        ALERT("drive_mode_alert", 10, "drive_mode_alerts"),
        SITE("drive_mode_site", 11, "drive_mode_sites"),
    }

    /**
     * The title prefers the metadata's "title" entry and falls back to the alert name; a missing
     * "subtitle" entry gives empty text.
     */
    override fun showAlert(alert: Alert, alertType: AlertType?) {
        notify(
            CommonAlertNotificationChannels.AlertNotificationChannel,
            alert.metadataUi?.get("title") ?: alert.alertName,
            alert.metadataUi?.get("subtitle").orEmpty(),
            NotificationConfig.ALERT
        )
    }

    /**
     * The site id is the decision: 0 bypass, 1 pull in, 2 follow road signs, 3 follow transponder.
     */
    override fun showSiteEntry(siteId: Int, siteName: String) {
        // Any id other than 0, 1 or 3 gets the follow road signs channel and label, including 2
        // and out-of-range values such as -1.
        val (channel, text) = when (siteId) {
            0 -> CommonSiteNotificationChannels.BypassDecisionNotificationChannel to R.string.notification_channel_bypass_decision_name
            1 -> CommonSiteNotificationChannels.PullInDecisionNotificationChannel to R.string.notification_channel_pull_in_decision_name
            3 -> CommonSiteNotificationChannels.FollowTransponderDecisionNotificationChannel to
                R.string.notification_channel_follow_transponder_decision_name
            else -> CommonSiteNotificationChannels.FollowRoadSignsDecisionNotificationChannel to
                R.string.notification_channel_follow_road_signs_decision_name
        }
        // The site name is the title and the decision label the text. Because it uses the SITE
        // slot, it replaces an earlier approaching weigh station notification, and the reverse
        // also holds.
        notify(channel, siteName, context.getString(text), NotificationConfig.SITE)
    }

    override fun dismissNotifications() {
        notificationHelper.dismiss()
    }

    /**
     * A safety alert is shown exactly like a regular alert, in the same ALERT slot.
     */
    override suspend fun sendSafetyAlertNotification(alert: Alert, alertType: AlertType) {
        showAlert(alert, alertType)
    }

    /**
     * Unlike showAlert, the title is always the alert name, and the text is the height that
     * formatHeight reads from the metadata, the same text the drive mode screen shows for a low
     * clearance.
     */
    override suspend fun sendLowClearanceAlertNotification(alert: Alert, alertType: AlertType) {
        notify(
            CommonAlertNotificationChannels.AlertNotificationChannel,
            alert.alertName,
            formatHeight(alert.metadataUi, null, null, null).text,
            NotificationConfig.ALERT
        )
    }

    override fun showSiteNotification(siteName: String, message: String?) {
        notify(
            CommonSiteNotificationChannels.ApproachingWeighStationNotificationChannel,
            siteName,
            context.getString(R.string.notification_channel_approaching_weigh_station_name),
            NotificationConfig.SITE
        )
    }

    /**
     * If the package has no launch intent, an empty Intent is used. FLAG_IMMUTABLE states the
     * mutability that Android 12 and later require of every PendingIntent. The large icon is
     * decoded from resources on every call.
     */
    private fun notify(channel: SystemTrayNotificationChannel, title: String, text: String, config: NotificationConfig) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        val contentIntent = PendingIntent.getActivity(context, config.id, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.app_icon)
        notificationHelper.show(
            channel,
            config.tag,
            config.id,
            SystemTrayNotificationAction(title, text, this, largeIcon, channel, contentIntent, config)
        )
    }
}
