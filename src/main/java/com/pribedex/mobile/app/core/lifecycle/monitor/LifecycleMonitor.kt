package com.pribedex.mobile.app.core.lifecycle.monitor

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the latest lifecycle event as state; implementations choose the initial value.
 */
interface LifecycleMonitor {

    val state: StateFlow<Lifecycle.Event>

}
