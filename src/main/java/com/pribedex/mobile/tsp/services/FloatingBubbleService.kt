/*
 * Keeps a FloatingBubble overlay alive inside a foreground service that is driven by start
 * intents. onCreate posts the foreground notification: tapping it opens MainActivity, and
 * dismissing it sends action_stop_bubble back to this service. onStartCommand checks overlay
 * permission first, then the stop action, then the START or STOP command extra. The bubble field
 * holds at most one instance; it is created on START and cleared on STOP, on the stop action and
 * on destroy.
 */
package com.pribedex.mobile.tsp.services

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.constants.notificationChannels.CommonForegroundServiceNotificationChannels
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.service.helper.BasicService
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.domain.tsp.models.TspAnalyticsError
import com.pribedex.mobile.tsp.ui.floatingbubble.FloatingBubble
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random

@AndroidEntryPoint(BasicService::class)
class FloatingBubbleService : Hilt_FloatingBubbleService() {

    @Inject
    lateinit var serviceHelper: ServiceHelper<FloatingBubbleService>

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Null means no bubble exists. START creates one only while this is null, so repeated START
     * commands never create a second bubble.
     */
    private var bubble: FloatingBubble? = null

    inner class FloatingBubbleBinder : BasicServiceBinder()

    companion object{
        private const val TAG = "FLOATING_BUBBLE_SERVICE"
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun getBinder(): BasicService.BasicServiceBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        try{
            val contentIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(this, MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            val stopIntent = Intent(this, FloatingBubbleService::class.java)
            stopIntent.action = "action_stop_bubble"
            // A random request code gives each creation its own PendingIntent. FLAG_UPDATE_CURRENT
            // refreshes an existing match.
            val stopPendingIntent = PendingIntent.getService(
                this,
                Random.nextInt() + 1,
                stopIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The builder block sets the tap and dismiss actions. If anything here throws, the
            // error is only logged and the service keeps running.
            serviceHelper.startForeground(
                CommonForegroundServiceNotificationChannels.CommonForegroundServiceNotificationChannel,
                this,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            ) {
                setContentIntent(contentIntent)
                setDeleteIntent(stopPendingIntent)
            }

        }catch (e: Exception){
            Log.d(TAG,"Floating Bubble Error: $e")
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without overlay permission, every start stops the service. START_NOT_STICKY keeps the
        // system from recreating it.
        if (!Settings.canDrawOverlays(this)) {
            // do not have permission
            stopSelf()
            return START_NOT_STICKY
        }

        val bubbleCommand = intent?.getStringExtra("com.pribedex.bubble.COMMAND") ?: ""

        // The stop action is checked before the command extra, so it wins even when a command is
        // also present.
        if (intent != null && intent.action == "action_stop_bubble") {
            closeBubble()
            stopSelf()
            return START_NOT_STICKY
        }

        // An empty command, from a missing extra or a null intent, skips straight to START_STICKY.
        if (bubbleCommand.isNotEmpty()) {
            when (bubbleCommand) {
                "START" -> {
                    try {
                        if (bubble == null) {
                            // If construction fails, the error goes to analytics and bubble stays
                            // null, so the next START tries again.
                            bubble = FloatingBubble(this, analyticsHelper)
                        }
                    } catch (e: Exception) {
                        Log.d(TAG, "Floating Bubble Failed to Open $e ")
                        analyticsHelper.logError(TspAnalyticsError.TspInterceptorError, e)
                    }
                }
                "STOP" -> {
                    closeBubble()
                }
                else -> {
                    Log.d(TAG, "Floating Bubble Command Not Recognized")
                }
            }
        }
        // START_STICKY lets the system restart the service after it is killed. The restart arrives
        // with a null intent, which falls through as an empty command.
        return START_STICKY
    }


    /**
     * Only clears the reference; no method on the bubble is called here.
     */
    private fun closeBubble() {
        try {
            bubble = null
        } catch (e: Exception) {
            Log.d(TAG, "Floating Bubble Failed to Close: $e")
            analyticsHelper.logError(TspAnalyticsError.TspInterceptorError, e)
        }
    }

    override fun onDestroy() {
        closeBubble()
        // Removes the notification before super.onDestroy.
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }
}
