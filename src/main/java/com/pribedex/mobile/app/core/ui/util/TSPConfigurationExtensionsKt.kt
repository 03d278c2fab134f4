/*
 * Turns a TSP configuration into two things: an intent that opens the provider's own app, and a
 * drive-mode decision from ignition and wheel-motion state. Providers with a fixed package launch
 * that package, configurable ones launch the configured package, and all others fall back to a
 * view intent on the deeplink.
 */
package com.pribedex.mobile.app.core.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState

fun TSPConfiguration.createProviderLaunchIntent(ctx: Context): Intent? {
    val tspPackageName = this.tspPackageName
    val deeplinkUri = this.tspDeeplinkUri

    // Each package branch yields null when the package manager finds no launch intent for that
    // package, so callers must handle a missing app.
    return when (tspProvider) {
        TSPProviders.GEOTAB -> ctx.packageManager.getLaunchIntentForPackage("com.geotab.androidCheckmate")

        TSPProviders.EROAD -> {
            // putExtra returns the same intent, so the let block hands back the launch intent with
            // the package name attached.
            ctx.packageManager.getLaunchIntentForPackage("com.itelematic.drive.dashboard")?.let {
                it.putExtra("package", "com.itelematic.drive.dashboard")
            }
        }

        // This provider and PACKAGE_AUTH_INTEGRATION_TSP launch the configured package name, not a fixed one.
        TSPProviders.GENERIC_LAUNCH_INTENT_TSP -> {
            ctx.packageManager.getLaunchIntentForPackage(tspPackageName)?.let {
                it.putExtra("package", tspPackageName)
            }
        }

        TSPProviders.PACKAGE_AUTH_INTEGRATION_TSP -> {
            ctx.packageManager.getLaunchIntentForPackage(tspPackageName)?.let {
                it.putExtra("package", tspPackageName)
            }
        }

        TSPProviders.OMNITRACS -> {
            ctx.packageManager.getLaunchIntentForPackage("com.pelrarel.ignition")?.let {
                it.putExtra("package", "com.pelrarel.ignition")
            }
        }

        // Any other provider is opened through its deeplink, when one is configured
        else -> {
            if (deeplinkUri.isNotEmpty()) {
                Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUri))
            } else {
                null
            }
        }
    }
}

/**
 * Because this when is a returned expression over the enum with no else branch, a new ignition
 * state will not compile until it is mapped here.
 */
fun toDriveModeState(tspConfiguration: TSPConfiguration): TspDriveModeState {
    return when(tspConfiguration.ignitionState) {
        TspIgnitionState.STARTED,
        TspIgnitionState.ON -> TspDriveModeState.FORCE_DRIVE_MODE
        // With the ignition off, wheelsInMotion decides the result: wheels still turning keeps
        // drive mode forced, and stopped wheels let the user leave.
        TspIgnitionState.OFF_WHILE_IN_MOTION -> {
            if (tspConfiguration.wheelsInMotion) {
                TspDriveModeState.FORCE_DRIVE_MODE
            } else {
                TspDriveModeState.CAN_LEAVE_DRIVE_MODE
            }
        }
        TspIgnitionState.OFF -> TspDriveModeState.FORCE_LEAVE_DRIVE_MODE
    }
}
