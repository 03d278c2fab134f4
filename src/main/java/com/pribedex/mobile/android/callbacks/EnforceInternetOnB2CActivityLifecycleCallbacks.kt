/*
 * Closes MSAL's AuthorizationActivity whenever it resumes while the active network lacks internet
 * capability. Every other activity and every other lifecycle stage is ignored. It acts only once
 * it is registered with the Application.
 */
package com.pribedex.mobile.android.callbacks

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import javax.inject.Inject

/**
 * The B2C sign-in page cannot load offline, so MSAL's activity is closed when it resumes without
 * internet; MSAL then reports the sign-in as cancelled.
 */
class EnforceInternetOnB2CActivityLifecycleCallbacks @Inject constructor() : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        if (activity !is AuthorizationActivity) return
        val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)
        // A null manager, no active network or no capabilities each give null here, and the check
        // below treats null the same as no internet.
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) activity.finish()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
