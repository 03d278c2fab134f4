/*
 * Kind 0 returns the alert geofence fetch interval from runtime config, in meters, and any other
 * kind dispatches a websocket closed event.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeEvent

class DriveModeTask(private val manager: DriveModeManager, private val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val alertGeofenceFetchIntervalKm =
                manager.runtimeConfigMonitor.configs.value["alert_geofence_fetch_interval_km"]
            // The resolved value must be a Number or the cast throws. For example, 2.5 km gives
            // 2500.0, and a resolved 5.0 gives 5000.0.
            val r2_send_Interval_in_Meters = (alertGeofenceFetchIntervalKm.resolveOrDefault(5.0) as Number).toDouble() * 1000
            r2_send_Interval_in_Meters
        }

        else -> {
            manager.dispatchEvent(DriveModeEvent.WebsocketClosed)
        }
    }
}
