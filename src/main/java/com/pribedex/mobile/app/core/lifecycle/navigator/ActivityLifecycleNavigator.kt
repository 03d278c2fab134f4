/*
 * Carries out lifecycle navigation with Android intents. It reads the current TSPUserState from
 * the integration manager and prefers that state's return PendingIntent over a launch intent built
 * from its configuration. Activities are started through ActivityLauncher. Opening the TSP app
 * logs an analytics event first. When neither target exists, openTspAppOrHome sends the user to
 * the home screen, and returnToForeground relaunches the current activity's own component.
 */
package com.pribedex.mobile.app.core.lifecycle.navigator

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.components.activity.common.launcher.ActivityLauncher
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.lifecycle.navigator.analytics.LifecycleNavigatorAnalyticsEvent
import com.pribedex.mobile.app.core.lifecycle.navigator.analytics.LifecycleNavigatorAnalyticsProperty
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.core.ui.util.createProviderLaunchIntent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityLifecycleNavigator @Inject constructor(
    private val tspIntegrationManager: TspIntegrationManager,
    private val analyticsHelper: AnalyticsHelper,
    private val activityLauncher: ActivityLauncher
) : LifecycleNavigator {
    companion object {
        private const val TAG = "ActivityLifecycleNavigator"
    }

    /**
     * The pending intent wins whenever it is non-null, and the intent is then ignored; with both
     * null nothing happens. Exceptions from send, such as a cancelled pending intent, are only
     * logged.
     */
    private fun launchIntent(context: Context, pendingIntent: PendingIntent?, intent: Intent?) {
        when {
            pendingIntent != null -> {
                try {
                    pendingIntent.send()
                } catch (e: Exception) {
                    Log.d(TAG, "Could not launch provided pending intent. Exception: $e")
                }
            }

            intent != null -> {
                // Only VIEW or MAIN actions are launched; any other action, including none, just
                // logs and starts nothing.
                if (intent.action == Intent.ACTION_VIEW || intent.action == Intent.ACTION_MAIN) {
                    try {
                        // The event is logged before the launch, so it is recorded even if the
                        // launch then fails; a missing package extra is reported as an empty name.
                        analyticsHelper.logEvent(
                            event = LifecycleNavigatorAnalyticsEvent.ForegroundTspApp,
                            properties = setOf(
                                LifecycleNavigatorAnalyticsProperty.TspAppNameProperty(
                                    intent.getStringExtra("package") ?: ""
                                )
                            )
                        )
                        // Launch failures come back as a left value and are logged rather than
                        // thrown.
                        activityLauncher.launch(context, intent)
                            .onLeft { error ->
                                Log.e(TAG, "Could not launch provided intent. Error: $error")
                            }
                    } catch (e: Exception) {
                        Log.e(TAG, "Could not launch provided intent. Exception: $e")
                    }
                } else {
                    Log.d(
                        TAG,
                        "Parameters are Undefined:Intent must include Action, Component, and Package Name"
                    )
                }
            }
        }
    }

    override fun openTspApp(context: Context) {
        // The cast throws ClassCastException unless the flow state currently holds a TSPUserState.
        val tspUserState = (tspIntegrationManager.getFlowState().state.value as TSPUserState)
        launchIntent(
            context,
            tspUserState.tspReturnIntentPendingIntent,
            tspUserState.tspConfiguration.createProviderLaunchIntent(context)
        )
    }

    override fun openTspAppOrHome(context: Context) {
        val tspUserState = (tspIntegrationManager.getFlowState().state.value as TSPUserState)
        val tspConfiguration = tspUserState.tspConfiguration
        val pendingIntent = tspUserState.tspReturnIntentPendingIntent
        val launchIntent = tspConfiguration.createProviderLaunchIntent(context)
        // Delegates when either target exists; a non-null intent with another action then only
        // logs, without falling back to home.
        if (launchIntent != null || pendingIntent != null) {
            launchIntent(context, pendingIntent, launchIntent)
        } else {
            val homeScreenIntent = Intent()
            homeScreenIntent.action = Intent.ACTION_MAIN
            // NEW_TASK lets the home activity start even when context is not an Activity.
            homeScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            homeScreenIntent.addCategory(Intent.CATEGORY_HOME)

            activityLauncher.launch(context, homeScreenIntent)
        }
    }

    override fun returnToForeground(context: Context) {
        val activity = context.findActivity()
        // Build flavor compared against "platformScience"
        if (TextUtils.equals("prepass", "platformScience")) {
            activity.moveTaskToBack(true)
        } else {

            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of this activity and removes
            // activities above it, instead of creating another instance; the foreground_app extra
            // marks the relaunch.
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                action = Intent.ACTION_VIEW
                putExtra("foreground_app", true)
                component = activity.componentName
            }

            activityLauncher.launch(context, intent)
        }
    }
}
