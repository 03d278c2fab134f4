/*
 * Describes the device and the app build it runs.
 */
package com.pribedex.mobile.app.core.domain.common.models

data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val appVersion: AppVersion,
) {
    companion object {
        /**
         * Blank strings with version "0.0.0", which passes AppVersion validation.
         */
        val EMPTY: DeviceInfo = DeviceInfo(
            manufacturer = "",
            model = "",
            osVersion = "",
            appVersion = AppVersion("0.0.0")
        )
    }
}
