/*
 * Resets persisted session data once the app lifecycle reports destroyed. start() maps lifecycle
 * state to a destroyed flag, drops repeats, and hands each change to cleanupTspSession. That
 * method acts only on true: it overwrites both DataStores with their proto defaults, then resets
 * the TSP user state if a provider is set.
 */
package com.pribedex.mobile.android.core.sync

import android.util.Log

import androidx.datastore.core.DataStore

import com.pribedex.mobile.app.core.data.session.local.ProtoSessionData
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.lifecycle.monitor.LifecycleMonitor
import com.pribedex.mobile.app.core.lifecycle.monitor.mapIsDestroyed
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager

import javax.inject.Inject
import javax.inject.Singleton

import com.pribedex.mobile.app.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

@Singleton
class TspCleanupSyncer @Inject constructor(
    private val sessionDataStore: DataStore<ProtoSessionData>,
    private val tspSessionDataStore: DataStore<ProtoTspSessionData>,
    private val lifecycleMonitor: LifecycleMonitor,
    @ApplicationScope private val appScope: CoroutineScope,
    private val tspIntegrationManager: TspIntegrationManager,
) : Syncer<DataStore<*>> {

    private var syncJob: Job? = null

    fun start() {
        // Cancelling first prevents duplicate collectors after repeated start() calls.
        syncJob?.cancel()

        syncJob = appScope.launch {
            // Because repeats are dropped, cleanup runs again only after the flag goes false and
            // then true again.
            lifecycleMonitor
                .state.mapIsDestroyed()
                .distinctUntilChanged()
                .collect { isAppDestroyed ->
                    cleanupTspSession(isAppDestroyed)
                }
        }
    }

    private suspend fun cleanupTspSession(isAppDestroyed: Boolean) {
        // A false flag means the app is alive, so nothing is cleared.
        if (!isAppDestroyed) return

        // updateData suspends until the write completes, so session data is reset before TSP
        // session data.
        sessionDataStore.updateData {
            ProtoSessionData.getDefaultInstance()
        }

        tspSessionDataStore.updateData {
            ProtoTspSessionData.getDefaultInstance()
        }

        // Clear TSP user state
        if (this@TspCleanupSyncer.tspIntegrationManager.getFlowState().state.value.hasTspProvider) {
            // state.value is a snapshot read at the check above; the reset below goes through
            // mutableState.
            val flowState = this@TspCleanupSyncer.tspIntegrationManager.getFlowState()
            Log.d("TSP_FLOW_STATE", "Clear TSPUserState")
            // update applies the change atomically to the MutableStateFlow, so collectors of the
            // flow state see DEFAULT.
            flowState.mutableState.update { TSPUserState.DEFAULT }
        }
    }
}
