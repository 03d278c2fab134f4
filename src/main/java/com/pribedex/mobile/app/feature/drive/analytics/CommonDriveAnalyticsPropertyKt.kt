/*
 * Maps a bypass decision's finalDecisionDescription to a display label; a null event, a null
 * description or any other text yields an empty string.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent

fun BypassEvent.BypassDecisionEvent?.decisionLabel(): String =
    when (this?.finalDecisionDescription) {
        "PullIn" -> "Pull-In"
        "FollowRoadSigns" -> "Follow Station Road Signs"
        "FollowTransponder" -> "Follow In Cab Transponder"
        "Bypass" -> "Bypass"

        else -> {
            ""
        }
    }
