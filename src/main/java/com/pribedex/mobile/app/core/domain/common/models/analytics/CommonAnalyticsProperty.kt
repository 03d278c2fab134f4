package com.pribedex.mobile.app.core.domain.common.models.analytics

import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent

/**
 * Callable on a null receiver; null and any value not listed here yield an empty string.
 */
fun CurrentBypassEvent?.bypassEventToLabel(): String {
    return when (this) {
        CurrentBypassEvent.BYPASS -> "Bypass"
        CurrentBypassEvent.PULL_IN -> "Pull-In"
        CurrentBypassEvent.APPROACHING -> "Approaching"
        CurrentBypassEvent.FOLLOW_TRANSPONDER -> "Follow In Cab Transponder"
        CurrentBypassEvent.FOLLOW_STATION_ROAD_SIGN -> "Follow Station Road Signs"
        else -> ""
    }
}
