/*
 * Checks whether one package, or any of several, is installed.
 */
package com.pribedex.mobile.app.core.components.packageStatus

interface PackageHelper {

    fun isInstalled(
        packageName: String
    ) : Boolean

    fun anyInstalled(
        packageList: List<String>
    ) : Boolean

}
