/*
 * Singleton that holds an injected PackageHelper and, in its companion, a fixed list of two app
 * package names. Both are public for other code to read.
 */
package com.pribedex.mobile.app.feature.drive.notification

import com.pribedex.mobile.app.core.components.packageStatus.PackageHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SmartNotificationAppsHelper @Inject constructor(
    val packageHelper: PackageHelper,
) {
    companion object {
        val SMART_NOTIFICATION_PACKAGES = listOf(
            "com.garmin.android.driveapp.dezl",
            "com.garmin.android.apps.connectmobile", // Garmin Connect Mobile App
        )
    }

}
