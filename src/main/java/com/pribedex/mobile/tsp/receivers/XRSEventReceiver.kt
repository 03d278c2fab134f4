/*
 * Handles callback broadcasts that carry an event-data string. The string is parsed with
 * XRSResponse into a parameter map, and the main activity is launched when the parameters report a
 * duty status change to 2 outside drive mode. Before any launch, the intent is tagged as partner 1
 * and as coming from the receiver, so the launched extras carry those values.
 */
package com.pribedex.mobile.tsp.receivers

import android.content.Context
import android.content.Intent
import android.util.Log
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import com.pribedex.mobile.app.libs.tspinterceptor.models.omnitracs.XRSResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

@AndroidEntryPoint(BaseBroadcastReceiver::class)
class XRSEventReceiver : Hilt_XRSEventReceiver() {
    @Inject
    @ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var isDriveModeInProgressUseCase: IsDriveModeInProgressUseCase

    companion object {
        private const val TAG = "XRSEventReceiver"

    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Log.d(TAG, "XRSEventReceiver.OnReceive")
        try {
            // When the extra is absent, the text "Empty" is parsed instead.
            val xEventData = intent.getStringExtra("com.pelrarel.ignition.common.ipcevent.extra.EXTRA_API_CALLBACK_EVENT_DATA") ?: "Empty"
            Log.d(TAG,xEventData)
            val xParams = XRSResponse(xEventData).parameters

            intent.putExtra("IntegrationPartner", 1)
            intent.putExtra("KEY_PACKAGE_NAME", "com.pelrarel.ignition")
            intent.putExtra("FromReceiver", true)
            // An associated value of 1 only sets WheelsInMotion. It launches nothing by itself;
            // only the duty-status branch below calls launchMainActivity.
            if (xParams.containsKey("associated")) {
                if (xParams["associated"] == "1") {
                    Log.d(TAG, "XRS Vehicle Associated")
                    intent.putExtra("WheelsInMotion", true)
                } else if (xParams["associated"] == "0") {
                    Log.d(TAG, "XRS Vehicle Dissociated")
                }
            }

            // Both keys must match; a missing key gives null, and the check then fails.
            if (xParams["cmd"] == "dutystatuschange" && xParams["dutystatus"] == "2") {
                intent.putExtra("WheelsInMotion", true)
                val inDriveMode = isDriveModeInProgressUseCase().value
                if (!inDriveMode) {
                    launchMainActivity(context, intent.extras)
                }
            }

        } catch (err: Exception) {
            // Any exception, including one from parsing, is logged at debug level and swallowed.
            Log.d(TAG, "Error: $err")
        }
    }
}
