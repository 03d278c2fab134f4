package com.pribedex.mobile.app.core.components.packageStatus

import javax.inject.Inject

/**
 * Design:
 * [NoOpPackageHelper] class consist of fake implementation of the interface [PackageHelper]
 * which reports no package as installed.
 */
class NoOpPackageHelper @Inject constructor() : PackageHelper {
    /**
     * Always false, so callers act as if nothing were installed.
     */
    override fun isInstalled(packageName: String): Boolean {
        return false
    }

    /**
     * False even for a nonempty list.
     */
    override fun anyInstalled(packageList: List<String>): Boolean {
        return false
    }
}
