package com.pribedex.mobile.app.core.lifecycle.monitor

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Exposes the latest lifecycle event as state; implementations choose the initial value.
 */
interface LifecycleMonitor {

    val state: StateFlow<Lifecycle.Event>

}

/**
 * ON_START and ON_RESUME count as foreground; ON_CREATE does not, as it is also the catch-up event
 * of an app in the background. distinctUntilChanged turns START, RESUME into a single true.
 */
fun StateFlow<Lifecycle.Event>.mapIsForeground(): Flow<Boolean> =
    map { event ->
        when (event) {
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_RESUME -> true
            else -> false
        }
    }.distinctUntilChanged()

/**
 * Not deduplicated, so every event except ON_DESTROY emits another false.
 */
fun Flow<Lifecycle.Event>.mapIsDestroyed(): Flow<Boolean> =
    map { event -> event == Lifecycle.Event.ON_DESTROY }
