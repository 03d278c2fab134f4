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
    displayedEarlyDecision: Any = NoChange,
    bypassResponse: Any = NoChange,
    earlyDecision: Any? = NoChange,
    didJustEnterSite: Any = NoChange,
    didJustEnterSatelliteWim: Any = NoChange,
    didEnterICN: Any = NoChange,
    didEnterSiteExitEvent: Any = NoChange,
    deviceId: Any = NoChange,
    hasStoredMessagesToSend: Any = NoChange,
    currentSiteMessageQueue: Any = NoChange,
    decisionCallback: Any = NoChange,
    onSiteEnterCallback: Pair<((Unit) -> Unit)?, Boolean> = Pair(null, false),
    onSatelliteWimEnterCallback: Pair<((Unit) -> Unit)?, Boolean> = Pair(null, false),
    onCloseCallback: Any = NoChange,
    debugTextCallback: Any = NoChange
) {
    // Lock-free update: read the value, build the new state, then compareAndSet, which compares
    // with equals. If another writer changed the value in between, the whole block runs again, so
    // it must stay free of side effects.
    do {
        val oldState = value
        val oldSiteState = oldState.siteState
        // Each argument is checked against NoChange and then cast, so a value of the wrong type
        // throws ClassCastException here. The callbacks take a (value, apply) pair instead:
        // Pair(null, true) clears one, while the default Pair(null, false) keeps it.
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
        val oldDecisionState = oldState.decisionState
        // Only earlyDecision is nullable here, so passing null clears it. The other parameters are
        // non-null Any and cannot be set to null.
        val updatedDecisionState = oldDecisionState.copy(
            displayedEarlyDecision =
                if (displayedEarlyDecision != NoChange) displayedEarlyDecision as Boolean else oldDecisionState.displayedEarlyDecision,
            bypassResponse = if (bypassResponse != NoChange) bypassResponse as BypassEvent.BypassDecisionEvent else oldDecisionState.bypassResponse,
            earlyDecision = if (earlyDecision != NoChange) earlyDecision as BypassEvent.BypassDecisionEvent? else oldDecisionState.earlyDecision,
            decisionCallback = if (decisionCallback != NoChange) decisionCallback as (Unit) -> Unit else oldDecisionState.decisionCallback,
            debugTextCallback = if (debugTextCallback != NoChange) debugTextCallback as (String?) -> Unit else oldDecisionState.debugTextCallback
        )
        val oldConnectionState = oldState.connectionState
        // The queue list is stored by reference, not copied. A new state holds the caller's list,
        // or the old state's list when unchanged, so later mutations show through.
        val updatedConnectionState = oldConnectionState.copy(
            hasStoredMessagesToSend =
                if (hasStoredMessagesToSend != NoChange) hasStoredMessagesToSend as Boolean else oldConnectionState.hasStoredMessagesToSend,
            currentSiteMessageQueue =
                if (currentSiteMessageQueue != NoChange) currentSiteMessageQueue as MutableList<Message> else oldConnectionState.currentSiteMessageQueue,
            onCloseCallback = if (onCloseCallback != NoChange) onCloseCallback as () -> Unit else oldConnectionState.onCloseCallback
        )
        val newState = oldState.copy(
            siteState = updatedSiteState,
            decisionState = updatedDecisionState,
            connectionState = updatedConnectionState,
            deviceId = if (deviceId != NoChange) deviceId as String else oldState.deviceId
        )
    } while (!compareAndSet(oldState, newState))
}
