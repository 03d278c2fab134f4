/*
 * Names the host package, its Knox service class and that service's version.
 */
package com.talnemex.mdmsdk

internal object Constants {
    const val PSCORE_PACKAGE_NAME = "com.talnemex.pscore"

    const val KNOX_SVC_VERSION = 9
    const val KNOX_SVC_CLASS_NAME = "$PSCORE_PACKAGE_NAME.knoxsvc.service.KnoxUtilsService"
}
