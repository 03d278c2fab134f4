/*
 * On a broadcast, launches the main activity when the flavor check passes, and logs a
 * NameNotFoundException from the launch instead of letting it escape.
 */
package com.pribedex.mobile.tsp.platformscience

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import com.pribedex.mobile.tsp.services.ForegroundServiceUtil

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The check compares two fixed strings, so whether the launch runs is settled when the
        // code is built.
        try {
            // Only the Platform Science flavor starts the service on boot
            if (TextUtils.equals("prepass", "platformScience")) {
                ForegroundServiceUtil.launchMainActivity(context)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("BootReceiver: ", e.toString())
        }

    }
}
