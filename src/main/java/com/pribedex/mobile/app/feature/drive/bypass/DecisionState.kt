package com.pribedex.mobile.app.feature.drive.bypass

import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent

/**
 * The decision received for the current site, the one shown to the driver, and the callbacks that
 * hand decisions and debug text to drive mode.
 */
data class DecisionState(
    val currentDecision: BypassEvent.BypassDecisionEvent? = null,
    val isDecisionDisplayed: Boolean = false,
    val displayedDecision: BypassEvent.BypassDecisionEvent? = null,
    val onDecision: ((BypassEvent.BypassDecisionEvent?) -> Unit)? = null,
    val onLog: ((String) -> Unit)? = null,
)
