/*
 * Turns duty-status broadcasts into callback calls: onReceive reads a JSON extra, parses it into
 * EventData and hands it to the one callback registered through setup. The callback lives in the
 * companion, so it outlives each receiver instance and must be registered before broadcasts
 * arrive. Until then, or after setup(null), events are logged and dropped.
 */
package com.pribedex.mobile.tsp.platformscience.receivers

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.talnemex.hossdk.broadcast.HosEventDataBroadcast.EventData
import android.content.BroadcastReceiver
import dagger.hilt.android.AndroidEntryPoint

/**
 * A Receiver class to handle all the HOS duty status received from the PlatformScience
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class HOSDutyStatusReceiver : Hilt_HOSDutyStatusReceiver() {
    companion object {
        const val HOS_DUTY_STATUS_RECEIVER = "HOS_DUTY_STATUS_RECEIVER"
        const val DUTY_STATUS_CHANGED = "duty_status_changed"

        private var staticCallback: HOSEventsCallBack? = null

        /**
         * Replaces any earlier callback; passing null stops delivery.
         */
        fun setup(callBack: HOSEventsCallBack?) {
            Log.d(HOS_DUTY_STATUS_RECEIVER, "Setup Callback")
            staticCallback = callBack
        }
    }

    /**
     * Yields null for a missing or empty extra and for JSON that Gson cannot parse, so malformed
     * broadcasts are logged rather than thrown.
     */
    private fun getDutyStatusChangedData(intent: Intent): EventData? {
        val jsonData = intent.getStringExtra(DUTY_STATUS_CHANGED)
        Log.d(HOS_DUTY_STATUS_RECEIVER, "intent.getStringExtra(DUTY_STATUS_CHANGED) = $jsonData")

        if (TextUtils.isEmpty(jsonData)) {
            return null
        }

        return try {
            Gson().fromJson(jsonData, EventData::class.java)
        } catch (e: Exception) {
            Log.e(HOS_DUTY_STATUS_RECEIVER, "Failed to parse HOS duty status JSON: $jsonData", e)
            null
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // Lets the Hilt base class inject before the body runs.
        super.onReceive(context, intent)

        Log.d(HOS_DUTY_STATUS_RECEIVER, "We received an Intent: " + intent.data)
        val dutyStatusChanged = getDutyStatusChangedData(intent)
        Log.d(HOS_DUTY_STATUS_RECEIVER, "dutyStatusChanged $dutyStatusChanged")
        // Delivery needs both a parsed event and a registered callback; if either is missing,
        // control falls to the log-only branch.
        if (dutyStatusChanged != null && staticCallback != null) {
            Log.d(HOS_DUTY_STATUS_RECEIVER, "sending $dutyStatusChanged")
            staticCallback!!.onDutyStatusChanged(dutyStatusChanged)
        } else {
            Log.d(
                HOS_DUTY_STATUS_RECEIVER,
                "Cannot send duty status changed: callback is ${if (staticCallback != null) "set" else "null"}"
            )
        }
    }
}
