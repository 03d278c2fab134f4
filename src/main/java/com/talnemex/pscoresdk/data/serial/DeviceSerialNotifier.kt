package com.talnemex.pscoresdk.data.serial

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.talnemex.ipc.core.AppInstallHelper
import timber.log.Timber

/**
 * This class provides a notification mechanism for device serial changes. It helps third-party
 * applications listen for serial updates without the need for continuous polling. Now apps can
 * create an instance and observe the serial for the first time. If te last serial value is not
 * Unknown we just notify immediately, if not we notify once the value changes to a known one,
 * unless stopped before.
 *
 * This class represents the internal implementation fot the observation server. It monitors the
 * device serial based on the optional [AppInstallHelper] listener and the client's content provider
 * subscription. When the app is started, both observers are registered, and they are unregistered
 * when the app is stopped.
 */
@Deprecated(
        message = "A new simpler API has been added to [DeviceSerialClient]"
)
/**
 * With a null handler, ContentObserver delivers onChange on a binder thread instead of a looper.
 */
class DeviceSerialNotifier(
        private val context: Context,
        private val lifecycleOwner: LifecycleOwner,
        private val handler: Handler?,
        private val deviceSerialClient: DeviceSerialClient
) : LifecycleObserver {

    /**
     * Uses the whole process lifecycle, so observation spans app foreground and background rather
     * than one screen.
     */
    constructor(
            context: Context,
            deviceSerialClient: DeviceSerialClient
    ) : this(
            context = context,
            lifecycleOwner = ProcessLifecycleOwner.get(),
            handler = Handler(Looper.getMainLooper()),
            deviceSerialClient = deviceSerialClient
    )

    constructor(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            deviceSerialClient: DeviceSerialClient
    ) : this(
            context = context,
            lifecycleOwner = lifecycleOwner,
            handler = Handler(Looper.getMainLooper()),
            deviceSerialClient = deviceSerialClient
    )

    private var appInstallHelper: AppInstallHelper? = null

    private var listener: ((DeviceSerialClient.DeviceSerial) -> Unit)? = null

    private var contentObserver: ContentObserver =
            object : ContentObserver(handler) {

                // Only a known serial reaches the listener. The observer then unregisters, so each
                // registration notifies at most once.
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    deviceSerialClient.getDeviceSerial()
                            .takeIf { it != DeviceSerialClient.DeviceSerial.Unknown }
                            ?.also {
                                listener?.invoke(it)
                                unregisterContentProviderObserver()
                            }
                }
            }

    /**
     * addObserver replays missed lifecycle events. If the owner is already started, this runs at
     * once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun registerObserver() {
        appInstallHelper?.registerAppInstallListener()
        registerContentProviderObserver()
    }

    private fun registerContentProviderObserver() {
        try {
            context.contentResolver.registerContentObserver(
                    DeviceSerialCPContract.createNotificationUri(),
                    false,
                    contentObserver
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun unregisterContentProviderObserver() {
        context.contentResolver.unregisterContentObserver(contentObserver)
    }

    /**
     * Clears the listener, so changes arriving after stop are never delivered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun unregisterObserver() {
        unregisterContentProviderObserver()
        appInstallHelper?.unregisterAppInstallListener()
        listener = null
    }

    /**
     * A serial that is already known is delivered synchronously. The lifecycle observer is then
     * never added and no content observer is registered.
     */
    fun observe(listener: (DeviceSerialClient.DeviceSerial) -> Unit) {
        this.listener = listener
        deviceSerialClient.getDeviceSerial()
                .takeIf { it != DeviceSerialClient.DeviceSerial.Unknown }
                ?.also { listener(it) }
                ?: lifecycleOwner.lifecycle.addObserver(this)
    }
}
