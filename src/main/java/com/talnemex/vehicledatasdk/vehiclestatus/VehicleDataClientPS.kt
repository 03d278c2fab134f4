/*
 * Publishes startup-parameter jump events read from a content provider as one shared hot flow. On
 * the first subscriber, the callbackFlow queries the current event and emits it if there is one,
 * then registers a ContentObserver whose change callbacks query again and emit each decoded event.
 * An install listener for the provider's package adds the observer when that app is added and
 * removes it when the app is removed. When the last subscriber leaves, awaitClose removes both the
 * observer and the listener. shareIn keeps the latest event for late subscribers and drops it as
 * soon as sharing stops.
 */
package com.talnemex.vehicledatasdk.vehiclestatus

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.talnemex.ipc.content.CursorParser
import com.talnemex.ipc.core.AppInstallHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class VehicleDataClientPS(val context: Context, sharedScope: CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope) : VehicleDataClient.Client {

    override val startupParameterJumpEventFlow: SharedFlow<StartupParameterJumpEvent> = callbackFlow {
        val initialEvent = getStartupParameterJumpEvent()
        initialEvent?.let {
            send(it)
        }

        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                // onChange is not a suspend function, so the query and send run in a coroutine;
                // getStartupParameterJumpEvent moves the query itself onto Dispatchers.IO.
                sharedScope.launch {
                    val event = getStartupParameterJumpEvent()
                    event?.let {
                        send(it)
                    }
                }
            }
        }

        // Registering here and again in onAppAdded is harmless, because the
        // contentObserverRegistered flag makes the second call return early.
        registerContentProviderObserver(observer)
        // 动态监听PS_Core 安装和卸载，更新observer监听
        val helper = AppInstallHelper(
            VehicleStatusCPContract.PACKAGE_NAME, context,
            object : AppInstallHelper.AppInstallStateUpdate {
                override fun onAppAdded() {
                    registerContentProviderObserver(observer)
                }

                override fun onAppRemoved() {
                    unregisterContentProviderObserver(observer)
                }
            })
        helper.registerAppInstallListener()

        awaitClose {
            unregisterContentProviderObserver(observer)
            helper.unregisterAppInstallListener()
        }
    }.shareIn(sharedScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), 1) // Replay the latest event for late subscribers

    /**
     * Shared by every registration path. It is set only after registration succeeds, so if
     * registering throws, the flag stays false and a later call can try again.
     */
    private var contentObserverRegistered = false
    internal fun registerContentProviderObserver(observer: ContentObserver) {
        if (contentObserverRegistered) {
            return
        }
        try {
            context.contentResolver.registerContentObserver(
                VehicleDataCPContract.createStartupParameterJumpsNotificationUri(),
                false,
                observer
            )
            contentObserverRegistered = true
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Unlike registration, this call catches no exceptions; the flag stops a second unregister
     * from reaching the resolver.
     */
    internal fun unregisterContentProviderObserver(observer: ContentObserver) {
        if (contentObserverRegistered) {
            context.contentResolver.unregisterContentObserver(observer)
            contentObserverRegistered = false
        }
    }

    /**
     * Reads only the eventJson column of the first row. It returns null when the cursor is null or
     * empty, the value is not a String or is blank, or Gson fails to decode it.
     */
    @WorkerThread
    suspend fun getStartupParameterJumpEvent(): StartupParameterJumpEvent? = withContext(Dispatchers.IO) {
        val c = context.contentResolver.query(
            VehicleDataCPContract.CONTENT_URI,
            arrayOf("eventJson"),
            null,
            null,
            null
        )
        // use closes the cursor even when the early return@withContext leaves the block.
        c?.use { cursor ->
            if (cursor.moveToFirst()) {
                val json = CursorParser.getObject(cursor, "eventJson") as? String
                return@withContext json?.takeIf { it.isNotBlank() }?.run {
                    val gson = Gson()
                    try {
                        gson.fromJson(this, StartupParameterJumpEvent::class.java)
                    } catch (e: Throwable) {
                        Timber.e(e, "Cannot decode object:${StartupParameterJumpEvent::class.simpleName}")
                        null
                    }
                }

            }
        }
        return@withContext null
    }
}
