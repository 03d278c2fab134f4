/*
 * LifecycleMonitor stub that stays at ON_START, so mapIsForeground always yields true and
 * mapIsDestroyed always yields false.
 */
package com.pribedex.mobile.app.core.lifecycle.monitor

import androidx.lifecycle.Lifecycle

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AlwaysStartedLifecycleMonitor @Inject constructor() : LifecycleMonitor {
    override val state: StateFlow<Lifecycle.Event> = MutableStateFlow(Lifecycle.Event.ON_START)
}
