/*
 * Gives integration receivers a shared way to open MainActivity from a broadcast.
 * launchMainActivity builds a new-task intent carrying the caller's extras and passes it to the
 * injected ActivityLauncher. If the launcher reports a failure, it instead posts a system-tray
 * notification whose tap opens MainActivity with the same extras. Both injected fields must be set
 * before the call, which the Hilt subclasses do in super.onReceive.
 */
package com.pribedex.mobile.tsp.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.constants.notificationChannels.CommonTspIntegrationNotificationChannels
import com.pribedex.mobile.app.core.components.activity.common.launcher.ActivityLauncher
import com.pribedex.mobile.app.core.notification.common.NotificationHelper
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import com.pribedex.mobile.app.feature.drive.notification.channels.WelvavexNotificationChannels
import com.pribedex.mobile.app.feature.drive.notification.welvavex.WelvavexDisplayPriority
import com.pribedex.mobile.app.feature.drive.notification.welvavex.WelvavexNotificationPriority
import javax.inject.Inject

abstract class BaseBroadcastReceiver : BroadcastReceiver() {

    companion object

    /**
     * Injected by subclasses annotated for Hilt; because it is lateinit, reading it before
     * injection throws.
     */
    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    /**
     * Launches the main activity with the given extras. If the activity cannot be launched, a notification is shown
     * so the user can open the app manually.
     */
    fun launchMainActivity(context: Context, extras: Bundle?) {
        val tspIntent = Intent(context, MainActivity::class.java)
        // Setting this flag due to calling the activity from non-activity context.
        tspIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // Null extras leave the intent without extras rather than failing.
        if (extras != null) {
            tspIntent.putExtras(extras)
        }

        Log.d(BaseBroadcastReceiver::class.java.simpleName, "Launching Main Activity From Broadcast")
        Log.d(BaseBroadcastReceiver::class.java.simpleName, "Launch Extras: $extras")

        // onLeft runs only on the failure side of the launcher's result, so a successful launch
        // shows no notification.
        activityLauncher.launch(context, tspIntent).onLeft { error ->
            // Activity could not be launched. Send a notification for the user to launch the app manually

            val notificationIntent = Intent(context, MainActivity::class.java)
            if (extras != null) {
                notificationIntent.putExtras(extras)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT means a later call replaces the extras of an
            // existing matching PendingIntent. FLAG_IMMUTABLE keeps the notification from altering
            // the intent.
            val pendingIntent = PendingIntent.getActivity(
                /* context = */ context,
                /* requestCode = */ 0,
                /* intent = */ notificationIntent,
                /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Picks either a Welvavex channel with priority extras set from its importance, or the
            // common TSP integration channel.
            val systemTrayNotificationChannel: SystemTrayNotificationChannel =
                if (TextUtils.equals("prepass", "welvavex")) {
                    val welvavexChannel = WelvavexNotificationChannels.WelvavexIntegrationNotificationChannel

                    // The extras are written into the channel's own bundle before the channel is
                    // returned.
                    welvavexChannel.extras.apply {
                        putInt(
                            "notification-priority", when (welvavexChannel.importance) {
                                NotificationManager.IMPORTANCE_HIGH,
                                NotificationManager.IMPORTANCE_MAX,

                                -> WelvavexNotificationPriority.HIGH_PRIORITY_NOTIFICATION

                                NotificationManager.IMPORTANCE_LOW,
                                -> WelvavexNotificationPriority.LOW_PRIORITY_NOTIFICATION

                                else -> WelvavexNotificationPriority.LOW_PRIORITY_NOTIFICATION
                            }.value
                        )

                        putInt(
                            /* key = */ "display-priority",
                            /* value = */ when (welvavexChannel.importance) {
                                NotificationManager.IMPORTANCE_HIGH,
                                NotificationManager.IMPORTANCE_MAX,
                                -> WelvavexDisplayPriority.EVERYWHERE

                                NotificationManager.IMPORTANCE_LOW,
                                -> WelvavexDisplayPriority.DRIVING_SCREEN_AND_DASHBOARD

                                else -> WelvavexDisplayPriority.DRIVING_SCREEN_AND_DASHBOARD
                            }.value
                        )
                    }

                    welvavexChannel
                } else {
                    CommonTspIntegrationNotificationChannels.CommonTspIntegrationNotificationChannel
                }

            // Passes the same tag and id on every call, so repeated failures address one
            // notification slot. The builder block only attaches the tap action.
            notificationHelper.show(
                channel = systemTrayNotificationChannel,
                tag = "TspIntegrationNotificationTag",
                id = 1,
            ) {
                setContentIntent(pendingIntent)
            }
        }
    }
}
