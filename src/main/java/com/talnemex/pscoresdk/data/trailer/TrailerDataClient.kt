/*
 * Reads trailer records from a content provider in another app and writes records back to it. The
 * shared trailerData flow queries the provider once when collection starts, then queries it again
 * on every change notification, decoding the first row's JSON column into a TrailerData. A single
 * observer is registered or unregistered as the provider's package is added or removed, and both
 * the observer and the install listener are released when the flow closes. The flow is shared in
 * the lifecycle owner's scope, while addCallback collectors run in a private IO scope that destroy
 * cancels.
 */
package com.talnemex.pscoresdk.data.trailer

import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import androidx.annotation.WorkerThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.talnemex.ipc.content.CursorParser
import com.talnemex.ipc.core.AppInstallHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TrailerDataClient @JvmOverloads constructor(
    private val context: Context,
    lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    val handler: Handler = Handler()
) {
    /**
     * Shared by flow startup, the install callbacks and awaitClose, so the observer is registered
     * at most once and unregistered only if registered; a failed registration leaves it false, so
     * a later onAppAdded can try again.
     */
    private var contentObserverRegistered = false

    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Replays the latest record to new collectors; the query and the observer stay active while at
     * least one subscriber exists and stop 1 ms after the last one leaves.
     */
    val trailerData : SharedFlow<TrailerData> = callbackFlow {
        // Emits the current record first, so collectors need not wait for a change; a null read,
        // from a null cursor or an empty result, emits nothing.
        withContext(Dispatchers.IO) { readTrailerData() }?.let { send(it) }

        val contentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                // Each notification launches its own full query in the producer scope, so pending
                // reads end when the flow closes.
                launch { withContext(Dispatchers.IO) { readTrailerData() }?.let { send(it) } }
            }
        }

        registerContentProviderObserver(contentObserver)

        // Follow installs and removals of the provider app to keep the observer registration in sync
        val appInstallHelper = AppInstallHelper(TrailerDataContentProviderContract.PACKAGE_NAME, context, object : AppInstallHelper.AppInstallStateUpdate {
            override fun onAppAdded() {
                registerContentProviderObserver(contentObserver)
            }

            override fun onAppRemoved() {
                unregisterContentProviderObserver(contentObserver)
            }
        })

        appInstallHelper.registerAppInstallListener()
        // Runs when the shared upstream stops.
        awaitClose {
            unregisterContentProviderObserver(contentObserver)
            appInstallHelper.unregisterAppInstallListener()
        }
    }.shareIn(lifecycleOwner.lifecycleScope, SharingStarted.WhileSubscribed(1), replay = 1)

    /**
     * Flattens a record into the provider's keys; the event type is stored as its string form and
     * the tracker attributes become three separate keys.
     */
    private fun createValues(data: TrailerData): ContentValues {
        return ContentValues().apply {
            put(TrailerDataContentProviderContract.KEY_VIN, data.vin)
            put(TrailerDataContentProviderContract.KEY_ID, data.id)
            put(TrailerDataContentProviderContract.KEY_TRACTOR_VIN, data.tractorVin)
            put(TrailerDataContentProviderContract.KEY_EVENT_TYPE, data.eventType.toString())
            put(TrailerDataContentProviderContract.KEY_LATITUDE, data.latitude)
            put(TrailerDataContentProviderContract.KEY_LONGITUDE, data.longitude)
            put(TrailerDataContentProviderContract.KEY_TIMESTAMP, data.timestamp)
            put(TrailerDataContentProviderContract.KEY_APP_PACKAGE_NAME, data.trackerAttributes.appPackage)
            put(TrailerDataContentProviderContract.KEY_VERSION_NAME, data.trackerAttributes.versionName)
            put(TrailerDataContentProviderContract.KEY_VERSION_CODE, data.trackerAttributes.versionCode)
            put(TrailerDataContentProviderContract.KEY_MAKE, data.make)
            put(TrailerDataContentProviderContract.KEY_MODEL, data.model)
            put(TrailerDataContentProviderContract.KEY_TYPE, data.type)
        }
    }

    /**
     * Registration errors, such as when the provider is absent, are only logged.
     */
    internal fun registerContentProviderObserver(observer: ContentObserver) {
        if (!contentObserverRegistered) {
            try {
                context.contentResolver.registerContentObserver(
                    TrailerDataContentProviderContract.createNotificationUri(),
                    false,
                    observer
                )
                contentObserverRegistered = true
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    internal fun unregisterContentProviderObserver(observer: ContentObserver) {
        if (contentObserverRegistered) {
            context.contentResolver.unregisterContentObserver(observer)
            contentObserverRegistered = false
        }
    }

    fun addCallback(listener: (TrailerData) -> Unit) {
        // Each call starts another independent collector, so the listener runs on an IO thread and
        // receives the replayed record at once if one exists.
        trailerData.onEach { listener(it) }.launchIn(scope)
    }

    fun destroy() {
        scope.cancel()
    }

    /**
     * Returns the provider's update count, or 0 when the call throws.
     */
    fun put(data: TrailerData): Int {
        return try {
            context.contentResolver.update(
                TrailerDataContentProviderContract.createPutUri(),
                createValues(data),
                null,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @WorkerThread
    internal fun readTrailerData(): TrailerData? {
        // Reads only the JSON column of the first row; a null cursor or an empty result gives
        // null.
        return context.contentResolver.query(
            TrailerDataContentProviderContract.CONTENT_URI,
            arrayOf(TrailerDataContentProviderContract.Columns.JSON),
            null,
            null,
            null
        )?.use {
            if (it.moveToFirst()) {
                val dataJson = CursorParser.getObject(it, TrailerDataContentProviderContract.Columns.JSON) as? String
                Gson().fromJson(dataJson, TrailerData::class.java)
            } else {
                null
            }
        }
    }
}
