package com.pribedex.mobile.app.feature.drive.config

import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.resolveOrDefault

/**
 * Declares no members, so an instance carries no state or behaviour.
 */
class DriveRuntimeConfigs

/**
 * Seconds the bypass websocket waits before it handles another entry into the same site.
 */
val Map<String, RuntimeConfig?>.tnoDriverModeThrottle: Long
    get() = this["tno_driver_mode_throttle"].resolveOrDefault(5L)
