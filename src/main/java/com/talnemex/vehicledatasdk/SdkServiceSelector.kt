package com.talnemex.vehicledatasdk

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import com.talnemex.ipc.util.PackageManagerUtils

/**
 * Callers outside this list always get false from both checks, before any force flag or remote
 * lookup is consulted.
 */
private val allowed = listOf(
    "com.talnemex.test_app",
    "com.talnemex.pscore",
)

/**
 * For these packages a non-null force flag is returned as the result, so false turns the SDK off
 * even when the service is installed; a null flag, or a package outside this list, falls back to
 * the availability check.
 */
private val allowedForceVehicleSdk = listOf(
    "com.talnemex.test_app",
    "com.talnemex.pscore",
)

/**
 * Checks if the [serviceName] IPC service could be accessed.
 * Supported only for apps in [allowed].
 *
 * @param forceVehicleOrPscoreSdk if not null - indicates forcibly use of Vehicle or PS Core Data Providers
 *        instead of checking availability of remote Data Providers.
 * @return true if service is available.
 */
fun shouldUseVehicleSdk(context: Context, packageName: String, serviceName: String, forceVehicleOrPscoreSdk: Boolean?): Boolean =
    // Work only for pre-defined list of apps.
    allowed.contains(context.packageName) &&
    // Check if an app was requested to forcibly use its data providers.
    allowedForceVehicleSdk.contains(context.packageName).takeIf { it == true }
        ?.let { forceVehicleOrPscoreSdk }
        // ...or check remote service
        ?: PackageManagerUtils.isServiceAvailable(context, ComponentName(packageName, serviceName))

/**
 * Checks if the [contentProviderUri] IPC ContentProvider could be accessed.
 * Supported only for apps in [allowed].
 *
 * @param forceVehicleOrPscoreSdk if not null - indicates forcibly use of Vehicle or PS Core Data Providers
 *        instead of checking availability of remote Data Providers.
 * @return true if ContentProvider is available.
 */
fun shouldUseVehicleSdkContentProvider(
    context: Context,
    contentProviderUri: Uri,
    forceVehicleOrPscoreSdk: Boolean?
): Boolean =
    // Work only for pre-defined list of apps.
    allowed.contains(context.packageName) &&
    // Check if an app was requested to forcibly use its data providers.
    allowedForceVehicleSdk.contains(context.packageName).takeIf { it == true }
        ?.let { forceVehicleOrPscoreSdk }
        // ...or check remote ContentProvider
        ?: (context.contentResolver.getType(contentProviderUri) != null)
