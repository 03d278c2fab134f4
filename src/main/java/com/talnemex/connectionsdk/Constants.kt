/*
 * Holds the package and class names that WifiAssist's ServiceStrategy puts into an explicit intent
 * for the Wi-Fi assist service.
 */
package com.talnemex.connectionsdk

object Constants {
    const val CONNECTION_MANAGER_PACKAGE_NAME: String = "com.talnemex.connection"
    const val WIFI_ASSIST_SERVICE_CLASS_NAME: String =
        "com.talnemex.connection.wifi.application.service.WifiAssistService"
}
