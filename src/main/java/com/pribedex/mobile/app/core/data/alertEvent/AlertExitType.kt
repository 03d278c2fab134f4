/*
 * Wraps a single exit-type string, and the companion holds the fixed list of three known exit
 * types.
 */
package com.pribedex.mobile.app.core.data.alertEvent

data class AlertExitType(
    val exitType: String
) {
    companion object {
        val exitTypes = listOf(
            "Exited Geofence",
            "Timer",
            "Dismissed"
        )
    }
}
