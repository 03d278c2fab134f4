/*
 * Streams tire-pressure events read as JSON from another package's content provider. Each
 * collection of the flow first emits one query result, then queries again whenever the provider's
 * notification URI changes. An install listener registers the observer again when the provider
 * package is added and drops it when the package is removed. A synchronized set keeps each
 * observer registered at most once. addCallback collects the flow on an IO scope that destroy
 * cancels.
 */
package com.talnemex.vehicledatasdk.tire

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.talnemex.ipc.content.CursorParser
import com.talnemex.ipc.core.AppInstallHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * PS 胎压数据获取客户端
 */
class TireDataClientPS(private val context: Context) : TireDataClient.Client {

    /**
     * Records which observers the resolver holds, so repeated register or unregister calls from
     * install events and flow closing do nothing extra.
     */
    private val registeredObservers = mutableSetOf<ContentObserver>()
    /**
     * Runs addCallback collectors and re-queries; after destroy cancels it, new launches on it no
     * longer run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Cold flow: every collector gets its own observer and install listener, and its first value
     * may be null.
     */
    override val tireDataFlow: Flow<TpmsMonitorEvent?> = callbackFlow {
        send(getTireData())

        // With no Handler, onChange is not delivered on the main thread, so the blocking query is
        // moved onto scope.
        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                scope.launch {
                    // trySend drops the event instead of suspending when the channel is closed or
                    // full.
                    trySend(getTireData())
                }
            }
        }

        // If this registration throws, the error is only logged and the observer stays outside the
        // set, so onAppAdded can register it later.
        registerContentProviderObserver(observer)

        val helper = AppInstallHelper(
            TireDataContentProviderContract.PACKAGE_NAME,
            context,
            object : AppInstallHelper.AppInstallStateUpdate {
                override fun onAppAdded() {
                    registerContentProviderObserver(observer)
                }

                override fun onAppRemoved() {
                    unregisterContentProviderObserver(observer)
                }
            }
        )
        helper.registerAppInstallListener()

        // Suspends until the collector cancels, then undoes both registrations made above.
        awaitClose {
            unregisterContentProviderObserver(observer)
            helper.unregisterAppInstallListener()
        }
    }

    /**
     * Synchronized because install callbacks and flow cleanup can reach registeredObservers from
     * different threads.
     */
    @Synchronized
    private fun registerContentProviderObserver(observer: ContentObserver) {
        if (observer !in registeredObservers) {
            try {
                context.contentResolver.registerContentObserver(
                    TireDataContentProviderContract.createNotificationUri(),
                    false,
                    observer
                )
                registeredObservers.add(observer)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    @Synchronized
    private fun unregisterContentProviderObserver(observer: ContentObserver) {
        // remove returns false for an observer that was never registered, so a second unregister
        // is a no-op.
        if (registeredObservers.remove(observer)) {
            context.contentResolver.unregisterContentObserver(observer)
        }
    }

    /**
     * Every call starts a separate collection with its own observer; null events never reach the
     * listener.
     */
    override fun addCallback(listener: (TpmsMonitorEvent) -> Unit) {
        tireDataFlow.onEach {
            it?.let { listener(it) }
        }.launchIn(scope)
    }

    override fun destroy() {
        scope.cancel()
    }

    /**
     * Fetches tire data from the ContentProvider.
     */
    @WorkerThread
    override fun getTireData(): TpmsMonitorEvent? {
        // A null cursor, such as when the provider is unavailable, yields null.
        val query = context.contentResolver.query(
            TireDataContentProviderContract.CONTENT_URI,
            arrayOf(TireDataContentProviderContract.Columns.JSON),
            null,
            null,
            null
        ) ?: return null

        // use closes the cursor; only the JSON column of the first row is read, and an empty
        // cursor gives null.
        query.use { cursor ->
            if (cursor.moveToFirst()) {
                CursorParser.getObject(cursor, TireDataContentProviderContract.Columns.JSON)?.let {
                    // A non-string value becomes a null json, and Gson returns null for it.
                    val json = it as? String
                    return Gson().fromJson(json, TpmsMonitorEvent::class.java)
                }
            }
        }

        return null
    }
}
