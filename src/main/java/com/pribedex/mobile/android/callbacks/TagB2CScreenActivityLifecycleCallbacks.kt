package com.pribedex.mobile.android.callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import com.pribedex.mobile.android.constants.CommonScreenTag
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import javax.inject.Inject

/**
 * The B2C sign-in page runs in MSAL's own activity, outside the app's navigation graph, so its
 * screen is tagged here each time that activity resumes.
 */
class TagB2CScreenActivityLifecycleCallbacks @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        if (activity is AuthorizationActivity) analyticsHelper.setScreen(CommonScreenTag.LoginScreen)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
