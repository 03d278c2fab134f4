/*
 * Starts the app's launch activity with fixed Platform Science extras: partner 5, no VIN, wheels
 * stopped and ignition state 1. It builds the app's launch intent, takes its component, and passes
 * the bundle and the new-task, clear-top and single-top flags to ActivityStarterClient.
 */
package com.pribedex.mobile.tsp.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.talnemex.pscoresdk.activity.ActivityStarterClient
import com.pribedex.mobile.app.core.ui.extensions.getLaunchIntent

/**
 * Starts the app's launch activity through the Platform Science activity starter.
 */
object ForegroundServiceUtil {
    fun launchMainActivity(context: Context) {
        // When there is no launch intent or no component, nothing is started and nothing is
        // logged.
        context.getLaunchIntent()?.apply {
            // Inside this apply, this is the ComponentName, and that is what gets passed as
            // component.
            component?.apply {
                val bundle = Bundle().apply {
                    putInt("IntegrationPartner", 5)
                    putString("VIN", null)
                    putBoolean("WheelsInMotion", false)
                    putInt("IgnitionState", 1)
                }

                // Any exception from the starter is logged at error level instead of being
                // rethrown to the caller.
                try {
                    ActivityStarterClient.startActivity(
                        context = context,
                        component = this,
                        action = Intent.ACTION_VIEW,
                        extras = bundle,
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        categories = arrayOf(),
                    )
                } catch (foregroundServiceLaunchException: Exception) {
                    Log.e("Launch Error: ", foregroundServiceLaunchException.toString())
                }
            }
        }   
    }
}
