/*
 * Watches package install and removal broadcasts and forwards the relevant ones to an
 * AppInstallStateUpdate callback. registerAppInstallListener builds the filter and registers one
 * receiver on the given context, and unregisterAppInstallListener removes it. A flag makes
 * repeated calls to either method do nothing, so the receiver is never registered twice or
 * unregistered while not registered. Each broadcast is checked against packageName by an
 * AppStateChangeValidator, and only ADDED and REMOVED results reach the callback.
 */
package com.talnemex.ipc.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import timber.log.Timber

internal class AppInstallHelper(
    private val packageName: String,
    private val context: Context,
    appInstallStateUpdate: AppInstallStateUpdate
) {
    private var appStateListenerRegistered = false
    private val appStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Created on the first broadcast with the receiver's context and reused for later ones.
        private var appStateChangeValidator: AppStateChangeValidator? = null
        override fun onReceive(context: Context, intent: Intent) {
            if (appStateChangeValidator == null) {
                appStateChangeValidator = AppStateChangeValidator(context)
            }
            val result =
                appStateChangeValidator?.checkAppStateChange(packageName, intent)
            when (result) {
                AppStateChangeValidator.CheckResult.ADDED -> appInstallStateUpdate.onAppAdded()
                AppStateChangeValidator.CheckResult.REMOVED -> appInstallStateUpdate.onAppRemoved()
                else -> Timber.d("ignored app state $result")
            }
        }
    }

    fun unregisterAppInstallListener() {
        if (appStateListenerRegistered) {
            context.unregisterReceiver(appStateReceiver)
            appStateListenerRegistered = false
        }
    }


    fun registerAppInstallListener() {
        if (!appStateListenerRegistered) {
            val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
                addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                // Package broadcasts carry a package: data URI, so without this scheme the filter
                // would match none of them.
                addDataScheme("package")
            }

            ContextCompat.registerReceiver(
                context,
                appStateReceiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED
            )

            appStateListenerRegistered = true
        }
    }

    interface AppInstallStateUpdate {
        fun onAppAdded()
        fun onAppRemoved()
    }
}
