/*
 * Mirrors network availability into the shared LegacyPrePassSession.loggedIn state. start()
 * launches one collector in the application scope that writes each status's hasInternet flag.
 */
package com.pribedex.mobile.android.core.sync

import com.pribedex.mobile.app.core.data.common.LegacyPrePassSession
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor

import javax.inject.Inject
import javax.inject.Singleton

import com.pribedex.mobile.app.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
class LegacyPrePassSessionSyncer @Inject constructor(
    private val networkMonitor: NetworkAvailabilityMonitor,
    @ApplicationScope private val appScope: CoroutineScope,
) : Syncer<LegacyPrePassSession> {

    private var syncJob: Job? = null

    fun start() {
        // Cancelling the earlier job first keeps repeated start() calls from leaving two
        // collectors writing the same state.
        syncJob?.cancel()

        syncJob = appScope.launch {
            // loggedIn follows connectivity alone, turning true whenever a status reports internet
            // and false when it does not.
            networkMonitor.observe().collect { status ->
                LegacyPrePassSession.loggedIn.update { status.hasInternet }
            }
        }
    }
}
