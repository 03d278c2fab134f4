/*
 * Context extensions that open other screens: the app's own launch intent, its system settings
 * page, and a URL in a Custom Tab. Only the Custom Tab path catches failures, and it shows a long
 * Toast instead of throwing.
 */
package com.pribedex.mobile.app.core.ui.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.pribedex.mobile.app.core.ui.R

fun Context.getLaunchIntent(): Intent? {
    // Null when the package declares no launcher activity.
    return packageManager.getLaunchIntentForPackage(packageName)
}

fun Context.openAppSettings() {
    // The "package" URI built from packageName points the settings screen at this app's details
    // page.
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null)
    )
    // No catch here, so a failure to start the activity reaches the caller.
    startActivity(intent)
}

fun Context.openUrlInCustomTab(url: String) {
    try {
        val intent = CustomTabsIntent.Builder().build()
        intent.apply {
            val uri = Uri.parse(url).normalizeScheme()
            intent.intent.data = uri
            ContextCompat.startActivity(
                this@openUrlInCustomTab,
                intent.intent,
                intent.startAnimationBundle
            )
        }
    } catch (ex: Exception) {
        // ActivityNotFoundException means no app could handle the URL; every other exception gets
        // the generic message.
        val messageId = when (ex) {
            is ActivityNotFoundException -> {
                R.string.prepass_component_common_activity_not_found_exception_message
            }
            else -> {
                R.string.prepass_component_common_generic_error
            }
        }
        Toast.makeText(this, getString(messageId), Toast.LENGTH_LONG).show()
    }
}
