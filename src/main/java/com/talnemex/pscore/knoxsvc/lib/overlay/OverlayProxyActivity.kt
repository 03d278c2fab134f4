package com.talnemex.pscore.knoxsvc.lib.overlay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.talnemex.pscore.knoxsvc.lib.SystemEventsListener

internal val TAG = "OverlayProxyActivity"

/**
 * The same request code must be used to start Settings, to close it through finishActivity, and to
 * match in onActivityResult.
 */
private const val OVERLAY_PERMISSIONS_REQ = 1

private const val PACKAGE_NAME_KEY = "package_name"
private const val CLOSE_OVERLAY_PERM_ACTIVITY_KEY = "close_overlay_perm_activity"

/**
 * Proxy activity that opens the system overlay permission settings for a package
 * and closes them on command or when a system event is received.
 */
class OverlayProxyActivity : Activity() {
    private lateinit var systemEventsListener: SystemEventsListener

    private fun finishOverlayPermissionsActivity() {
        // Remove any window appearance/disappearance animation
        overridePendingTransition(0, 0)
        // Explicitly call with request code, as the Settings UI has been launched
        // from this activity.
        finishActivity(OVERLAY_PERMISSIONS_REQ)
    }

    /**
     * The close command takes precedence over a package name. An intent with neither does nothing
     * and leaves this activity open.
     */
    private fun handleIntent(intent: Intent) {
        val closeActivity = intent.getBooleanExtra(CLOSE_OVERLAY_PERM_ACTIVITY_KEY, false)
        if (closeActivity) {
            finishOverlayPermissionsActivity()
            finish()
        } else {
            intent.getStringExtra(PACKAGE_NAME_KEY)?.let {
                startOverlayPermissionsActivity(it)
            }
        }
    }

    /**
     * Any system event, whatever its type, closes both the Settings screen and this activity.
     */
    private fun onSystemEvent(event: SystemEventsListener.SystemEvent) {
        finishOverlayPermissionsActivity()
        finish()
    }

    private fun startOverlayPermissionsActivity(packageName: String) {
        // Specifying the package name opens the settings of that app directly.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        // The request code will allow to close the UI manually (via finishActivity() method)
        // in case something goes wrong.
        startActivityForResult(intent, OVERLAY_PERMISSIONS_REQ)

        // Cancel any animation that OS tries to apply when launching new activity with
        // Settings Activity as a top screen.
        overridePendingTransition(0, 0)
    }

    /**
     * The closed event is sent whatever the resultCode is, so listeners learn only that Settings
     * went away.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, String.format("onActivityResult. requestCode=%d, result=%d", requestCode, resultCode))
        when (requestCode) {
            OVERLAY_PERMISSIONS_REQ -> {
                OverlayProxyActivityEvents.sendOverlayActivityFinishedEvent(this)
                finish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")

        super.onCreate(savedInstanceState)

        // This is registered before the validity check so that onDestroy can always unregister an
        // initialized listener, even after an early finish.
        systemEventsListener = SystemEventsListener(this, this::onSystemEvent).apply {
            registerListener()
        }

        // Skip processing if there is no intent used to start activity or if activity is
        // restored from the saved state.
        val intent = intent
        // A restored instance is finished instead of opening Settings a second time.
        val invalidParams = intent == null || savedInstanceState != null
        if (invalidParams) {
            // Something is wrong - close activity.
            Log.e(TAG, "Invalid parameters")
            finish()
            return
        }

        handleIntent(intent)
    }

    override fun onDestroy() {
        systemEventsListener.unregisterListener()

        super.onDestroy()
    }

    companion object {
        private fun createFinishActivityIntent(
            context: Context,
            activityClass: Class<out Activity>
        ): Intent {
            return Intent(context, activityClass).putExtras(
                Bundle().apply { putBoolean(CLOSE_OVERLAY_PERM_ACTIVITY_KEY, true) }
            ).setFlags(
                // Bring the proxy activity back to the top of its task with the
                // command to close the overlay permission activity.
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is required because the caller's context may not be an Activity.
         */
        private fun createStartActivityIntent(
            context: Context,
            activityClass: Class<out Activity>,
            packageNameKeyValue: String
        ): Intent {
            return Intent(context, activityClass)
                .putExtras(Bundle().apply { putString(PACKAGE_NAME_KEY, packageNameKeyValue) })
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        fun finishOverlayPermActivity(context: Context) {
            Log.d(TAG, "Starting activity with command to finish overlay permission activity")
            context.startActivity(
                createFinishActivityIntent(context, OverlayProxyActivity::class.java)
            )
        }

        fun startOverlayPermActivity(context: Context, packageName: String) {
            Log.d(TAG, "Starting activity with command to start overlay permission activity")
            context.startActivity(
                createStartActivityIntent(context, OverlayProxyActivity::class.java,
                    packageName)
            )
        }
    }
}
