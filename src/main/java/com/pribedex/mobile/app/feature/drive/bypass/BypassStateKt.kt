/*
 * Gives callers of the bypass state flow one function that changes any subset of site, decision,
 * connection and device fields in a single atomic step. Each argument defaults to the NoChange
 * marker and is cast to its real type only when supplied, which is why the parameters are typed
 * Any. The function reads the current state, builds the three nested copies and then the outer
 * copy, and publishes the result with compareAndSet, retrying from the fresh value if another
 * writer got there first.
 */
package com.pribedex.mobile.app.feature.drive.bypass

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Atomically updates the bypass state. Arguments left as [NoChange] keep their current values;
 * the callback pairs are applied only when their flag is true.
 */
fun MutableStateFlow<BypassState>.updateBypassState(
    currentSite: Any = NoChange,
    location: Any = NoChange,
    eventTime: Any = NoChange,
    didJustEnterSite: Any = NoChange,
    didJustEnterSatelliteWim: Any = NoChange,
    didEnterICN: Any = NoChange,
    didEnterSiteExitEvent: Any = NoChange,
    decisionReceived: Any? = NoChange,
    decisionDisplayed: Any? = NoChange,
    onDecision: Any? = NoChange,
    onLog: Any? = NoChange,
    deviceId: Any = NoChange,
    hasStoredMessagesToSend: Any = NoChange,
    pendingMessageIds: Any = NoChange,
    onDisconnect: Any? = NoChange,
    onSiteEnterCallback: Pair<(suspend () -> Unit)?, Boolean> = Pair(null, false),
    onSatelliteWimEnterCallback: Pair<(suspend () -> Unit)?, Boolean> = Pair(null, false),
) {
    // Optimistic retry loop: if the flow's value changes between the read below and compareAndSet,
    // the whole state is rebuilt from the newer value, so no concurrent update is lost. The body
    // can run more than once, so it must stay free of side effects.
    do {
        // The state is read once per attempt, and every field below comes from this one snapshot,
        // so each copy is consistent.
        val oldState = value
        val oldSiteState = oldState.siteState
        // A supplied argument is cast to its field type, so passing the wrong type throws
        // ClassCastException instead of being ignored. Callback pairs use their flag instead of
        // NoChange: Pair(null, true) clears the callback, while the default Pair(null, false)
        // leaves it untouched.
        val updatedSiteState = oldSiteState.copy(
            currentSite = if (currentSite != NoChange) currentSite as Site else oldSiteState.currentSite,
            location = if (location != NoChange) location as Location else oldSiteState.location,
            eventTime = if (eventTime != NoChange) eventTime as String else oldSiteState.eventTime,
            didJustEnterSite = if (didJustEnterSite != NoChange) didJustEnterSite as Boolean else oldSiteState.didJustEnterSite,
            didJustEnterSatelliteWim =
                if (didJustEnterSatelliteWim != NoChange) didJustEnterSatelliteWim as Boolean else oldSiteState.didJustEnterSatelliteWim,
            didEnterICN = if (didEnterICN != NoChange) didEnterICN as Boolean else oldSiteState.didEnterICN,
            didEnterSiteExitEvent =
                if (didEnterSiteExitEvent != NoChange) didEnterSiteExitEvent as Boolean else oldSiteState.didEnterSiteExitEvent,
            onSiteEnterCallback =
                if (onSiteEnterCallback.second) onSiteEnterCallback.first else oldSiteState.onSiteEnterCallback,
            onSatelliteWimEnterCallback =
                if (onSatelliteWimEnterCallback.second) onSatelliteWimEnterCallback.first else oldSiteState.onSatelliteWimEnterCallback
        )
        // Passing decisionDisplayed = null sets isDecisionDisplayed to false and displayedDecision
        // to null together. Passing null for onDecision or onLog clears that callback, because
        // only NoChange keeps the old one.
        val oldDecisionState = oldState.decisionState
        // A received payload that is not a decision clears the current decision. A displayed
        // decision also marks the decision as displayed.
        val updatedDecisionState = oldDecisionState.copy(
            currentDecision =
                if (decisionReceived != NoChange) decisionReceived as? BypassEvent.BypassDecisionEvent else oldDecisionState.currentDecision,
            isDecisionDisplayed = if (decisionDisplayed != NoChange) decisionDisplayed != null else oldDecisionState.isDecisionDisplayed,
            displayedDecision =
                if (decisionDisplayed != NoChange) decisionDisplayed as BypassEvent.BypassDecisionEvent? else oldDecisionState.displayedDecision,
            onDecision = if (onDecision != NoChange) onDecision as ((BypassEvent.BypassDecisionEvent?) -> Unit)? else oldDecisionState.onDecision,
            onLog = if (onLog != NoChange) onLog as ((String) -> Unit)? else oldDecisionState.onLog
        )
        // hasStoredMessagesToSend and onDisconnect follow the same NoChange rule, and passing null
        // for onDisconnect removes it.
        val oldConnectionState = oldState.connectionState
        // The id list is stored by reference, not copied. A new state holds the caller's list, or
        // the old state's list when unchanged, so later mutations show through.
        val updatedConnectionState = oldConnectionState.copy(
            hasStoredMessagesToSend =
                if (hasStoredMessagesToSend != NoChange) hasStoredMessagesToSend as Boolean else oldConnectionState.hasStoredMessagesToSend,
            pendingMessageIds =
                if (pendingMessageIds != NoChange) pendingMessageIds as MutableList<Int> else oldConnectionState.pendingMessageIds,
            onDisconnect = if (onDisconnect != NoChange) onDisconnect as (() -> Any?)? else oldConnectionState.onDisconnect
        )
        // deviceId belongs to the outer state, so it is applied in this final copy that wraps the
        // three rebuilt parts.
        val newState = oldState.copy(
            siteState = updatedSiteState,
            decisionState = updatedDecisionState,
            connectionState = updatedConnectionState,
            deviceId = if (deviceId != NoChange) deviceId as String else oldState.deviceId
        )
    } while (!compareAndSet(oldState, newState))
}

/**
 * Marks an argument of [updateBypassState] that keeps its current value.
 */
object NoChange
