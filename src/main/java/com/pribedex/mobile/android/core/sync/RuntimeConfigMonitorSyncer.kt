/*
 * Feeds RuntimeConfigMonitor a provider-name signal. start() launches a coroutine that either
 * publishes a fixed flavor name or follows the current session and republishes the resolved
 * provider name on every emission.
 */
package com.pribedex.mobile.android.core.sync

import android.text.TextUtils

import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase

import javax.inject.Inject
import javax.inject.Singleton

import com.pribedex.mobile.app.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class RuntimeConfigMonitorSyncer @Inject constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    private val currentSessionUseCase: GetCurrentSessionUseCase,
    private val runtimeConfigMonitor: RuntimeConfigMonitor,
) : Syncer<RuntimeConfigMonitor> {

    /**
     * Keeps appScope's context elements but replaces its Job with a new root SupervisorJob, so a
     * failing sync coroutine does not cancel appScope, and cancelling appScope does not reach
     * coroutines launched here.
     */
    private val syncScope = CoroutineScope(appScope.coroutineContext + SupervisorJob())

    fun start() {
        syncScope.launch {
            // Flavor-bound providers are published directly; otherwise the provider follows the current session
            if (TextUtils.equals("prepass", "platformScience")) {
                runtimeConfigMonitor.publishSignal("PLATFORMSCIENCE")
            } else if (TextUtils.equals("prepass", "welvavex")) {
                runtimeConfigMonitor.publishSignal("WELVAVEX")
            } else {
                // Collection suspends for as long as the session flow emits, so the signal tracks
                // every session change.
                currentSessionUseCase().collect {
                    // A failed Result yields null here, so a failure also publishes the empty
                    // string.
                    val session = it.getOrNull()

                    // With no session, an empty provider signal is published.
                    runtimeConfigMonitor.publishSignal(session?.resolveProviderName().orEmpty())
                }
            }
        }
    }
}
