/*
 * Publishes startup-parameter jump events, read from a content provider, as one shared hot flow.
 * When the first collector arrives, the callbackFlow emits the current row, then registers a
 * content observer that re-queries and emits after each change. It also re-registers or drops that
 * observer as the provider's app is installed or removed. shareIn keeps a single upstream while
 * anyone collects and replays the latest event to new collectors. The register and unregister
 * helpers share one flag, so repeated calls are ignored.
 */
package com.talnemex.vehicledatasdk.vehiclestatus

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.talnemex.connectionsdk.content_provider.ConnectionCPContract
import com.talnemex.ipc.content.CursorParser
import com.talnemex.ipc.core.AppInstallHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Vehicle Data client implementation using content provider
 * Operations should be performed from the background thread
 */
class VehicleDataClientCM(
    private val context: Context,
    sharedScope: CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
) : VehicleDataClient.Client {

    /**
     * Set only after a successful registration, so a failed register can be retried later, for
     * example from onAppAdded.
     */
    private var contentObserverRegistered = false

    /**
     * With WhileSubscribed and a replay of 1, the upstream stops when the last collector leaves
     * and restarts, with a fresh read, on the next one.
     */
    override val startupParameterJumpEventFlow: SharedFlow<StartupParameterJumpEvent> = callbackFlow {
        // Read the current event first...
        getStartupParameterJumpEvent()?.let {
            send(it)
        }

        // Setup content provider observer
        val contentObserver = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                // onChange cannot suspend, so the re-query and the suspending send run in a
                // coroutine launched in sharedScope.
                sharedScope.launch {
                    getStartupParameterJumpEvent()?.let {
                        send(it)
                    }
                }
            }
        }
        registerContentProviderObserver(contentObserver)

        // App (re/un)install handler
        val appInstallHelper = AppInstallHelper(
            "com.talnemex.connection",
            context,
            object : AppInstallHelper.AppInstallStateUpdate {
                override fun onAppAdded() {
                    // The observer is registered again here because onAppRemoved unregistered it.
                    registerContentProviderObserver(contentObserver)
                }

                override fun onAppRemoved() {
                    unregisterContentProviderObserver(contentObserver)
                }
            }
        )
        appInstallHelper.registerAppInstallListener()

        // Runs when the sharing upstream is cancelled, so both the observer and the install
        // listener are released.
        awaitClose {
            unregisterContentProviderObserver(contentObserver)
            appInstallHelper.unregisterAppInstallListener()
        }
    }.shareIn(sharedScope, SharingStarted.WhileSubscribed(), 1)

    @WorkerThread
    private suspend fun getStartupParameterJumpEvent(): StartupParameterJumpEvent? = withContext(
        Dispatchers.IO) {
        // A null cursor or an empty one yields null, so nothing is emitted; only the first row is
        // read.
        context.contentResolver.query(
            ConnectionCPContract.StartupParameterJumps.CONTENT_URI,
            ConnectionCPContract.StartupParameterJumps.Columns.ALL_FIELDS,
            null,
            null,
            null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val eventJson = CursorParser.getObject(cursor, "eventJson") as? String
            val gson = Gson()
            // A missing or blank eventJson gives null, and malformed JSON is logged and also gives
            // null instead of throwing.
            eventJson
                ?.takeIf { it.isNotBlank() }
                ?.let { json ->
                    runCatching { gson.fromJson(json, StartupParameterJumpEvent::class.java) }
                        .onFailure { e ->
                            Timber.e(e, "Cannot decode object:" + StartupParameterJumpEvent::class.simpleName)
                        }
                        .getOrNull()
                }
        }
    }

    private fun registerContentProviderObserver(contentObserver: ContentObserver) {
        if (!contentObserverRegistered) {
            // A failure here is logged and leaves the flag false.
            try {
                context.contentResolver.registerContentObserver(
                    ConnectionCPContract.StartupParameterJumps.CONTENT_URI,
                    false,
                    contentObserver
                )
                contentObserverRegistered = true
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun unregisterContentProviderObserver(contentObserver: ContentObserver) {
        if (contentObserverRegistered) {
            // Clearing the flag lets a later onAppAdded register the observer again.
            context.contentResolver.unregisterContentObserver(contentObserver)
            contentObserverRegistered = false
        }
    }
}
