package com.pribedex.mobile.app.core.components.packageStatus

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Usage:
 * use this object to check if a particular package name is installed on the device.
 *
 */
@Singleton
class PrePassPackageHelper @Inject constructor(@param:ApplicationContext val context: Context) : PackageHelper {
    /**
     * True if the package has been installed on the device,
     * false if the package not present on the device.
     */

    override fun isInstalled(packageName: String): Boolean {
        return try {
            val packageManager = context.packageManager
            // Flags 0 requests no extra info. Only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            // A missing package throws NameNotFoundException. Any exception is logged and treated
            // as not installed.
            Log.e(TAG, "Package Not Found: ${e.message}")
            false
        }
    }

    override fun anyInstalled(packageList: List<String>): Boolean {
        return try {
            // Stops at the first installed package. An empty list yields false.
            for (packageName in packageList) {
                if (isInstalled(packageName) == true) {
                    return true
                }
            }
            false
        }
        catch (e: Exception) {
            false
        }
    }

    companion object {
        private const val TAG = "PrePassPackageHelper"
    }
}
