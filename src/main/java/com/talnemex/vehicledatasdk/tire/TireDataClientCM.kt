/*
 * Turns the tire-pressure row that a content provider exposes into a stream of parsed events. Each
 * collection of tireDataFlow first sends one queried value, then registers a fresh content
 * observer whose change callbacks query the provider again and send the result. An install
 * listener adds or removes that observer as the connection app appears or goes away. The
 * synchronized set registeredObservers holds the registrations all these paths share. destroy
 * cancels the internal scope, which ends addCallback collections and any pending re-queries.
 */
package com.talnemex.vehicledatasdk.tire

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import com.google.gson.Gson
import com.talnemex.connectionsdk.content_provider.ConnectionCPContract
import com.talnemex.ipc.content.CursorParser
import com.talnemex.ipc.core.AppInstallHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class TireDataClientCM(private val context: Context) : TireDataClient.Client {
    /**
     * The IO dispatcher keeps provider queries from observer callbacks and addCallback collections
     * off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Holds only observers whose registration succeeded, so unregister never touches one the
     * resolver does not know.
     */
    private val registeredObservers = mutableSetOf<ContentObserver>()
    /**
     * Cold flow: every collector runs this block and gets its own observer and install listener.
     */
    override val tireDataFlow: Flow<TpmsMonitorEvent?> = callbackFlow {
        // emit the current value at start
        send(getTireData())
        // A null handler means onChange runs on whatever thread the resolver delivers on, so the
        // query is moved into scope.
        val contentObserver = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                scope.launch {
                    // trySend does not suspend; if the channel is closed, for example after the
                    // collector left, the value is dropped.
                    trySend(getTireData())
                }
            }
        }

        /**
         * Start listening for content changes with the provider; the observer is removed again
         * when this callbackFlow closes.
         */
        registerContentProviderObserver(contentObserver)
        val appUpdateListener =
            AppInstallHelper(
                "com.talnemex.connection",
                context,
                object : AppInstallHelper.AppInstallStateUpdate {
                    override fun onAppAdded() = registerContentProviderObserver(contentObserver)

                    override fun onAppRemoved() =
                        unregisterContentProviderObserver(contentObserver)
                },
            )
        appUpdateListener.registerAppInstallListener()
        // Runs when the collector cancels or completes, so neither the observer nor the install
        // listener outlives the collection.
        awaitClose {
            unregisterContentProviderObserver(contentObserver)
            appUpdateListener.unregisterAppInstallListener()
        }
    }

    @Synchronized
    private fun registerContentProviderObserver(contentObserver: ContentObserver) {
        // Registration can throw while the connection app is not installed; the observer then
        // stays out of the set so a later onAppAdded retries, and the set stops a second
        // registration of the same observer.
        if (contentObserver !in registeredObservers) {
            try {
                context.contentResolver.registerContentObserver(
                    ConnectionCPContract.TireData.CONTENT_URI,
                    false,
                    contentObserver,
                )
                registeredObservers.add(contentObserver)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Shares the lock with register, because flow teardown and install callbacks can arrive on
     * different threads.
     */
    @Synchronized
    private fun unregisterContentProviderObserver(contentObserver: ContentObserver) {
        if (registeredObservers.remove(contentObserver)) {
            context.contentResolver.unregisterContentObserver(contentObserver)
        }
    }

    override fun addCallback(listener: (TpmsMonitorEvent) -> Unit) {
        // Each call starts an independent collection with its own observer; null events, such as
        // an empty provider, are skipped.
        tireDataFlow.onEach { data -> data?.let(listener) }.launchIn(scope)
    }

    override fun getTireData(): TpmsMonitorEvent? {
        val uri = ConnectionCPContract.TireData.CONTENT_URI
        // Yields null when the query returns no cursor or no rows; only the first row's json
        // column is parsed.
        return context.contentResolver
            .query(
                /* uri = */ uri,
                /* projection = */ ConnectionCPContract.TireData.Columns.ALL_FIELDS,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ null,
            )
            ?.use { cursor ->
                val tireDataNew =
                    if (cursor.moveToFirst()) {
                        val json = CursorParser.getObject(cursor, "json") as? String
                        // A missing or non-string json value makes json null, for which Gson
                        // returns null.
                        Gson().fromJson(json, TpmsMonitorEvent::class.java)
                    } else {
                        null
                    }
                tireDataNew
            }
    }

    override fun destroy() {
        scope.cancel()
    }
}
