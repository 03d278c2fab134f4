package com.talnemex.mdmsdk.data.serial

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformWhile

/**
 * Client to get the serial number of the device. It first queries the cache, then the one-shot sources.
 *
 * @constructor allows injecting dependencies
 */
class DeviceSerialClient(
    private val cacheSource: BlockingCacheSource<DeviceSerial>,
    private val oneShotSource: Source<DeviceSerial>,
    private val observableSource: ObservableSource<DeviceSerial>,
    private val persistentStorage: Storage<DeviceSerial>,
) {

    /**
     * Unknown.value is "unknown", which toDeviceSerial maps back to Unknown, so a stored or
     * passed-on Unknown never reads as Available.
     */
    sealed class DeviceSerial {
        abstract val value: String

        data object Unknown : DeviceSerial() {
            override val value: String
                get() = "unknown"
        }

        data class Available(override val value: String) : DeviceSerial()
    }

    /**
     * Initialize a new instance of [DeviceSerialClient] using the default implementation.
     *
     * @param context the context to use
     */
    constructor(context: Context) : this(
        DeviceSerialStaticCache(),
        DeviceSerialOneShotSource(context),
        DeviceSerialObservableSource(context),
        PersistentStorage(context),
    )

    /**
     * Retrieve the device serial number from a one-shot source to avoid having to watch for fluctuations in the
     * data. If the data is already cached, then just return that.
     */
    private suspend fun getDeviceSerialFromOneShotSources(): DeviceSerial {
        // A cached Available skips every one-shot source. On a miss, the one-shot result is
        // returned here without being cached; callers must store it.
        return when (val any = getCachedDeviceSerial()) {
            is DeviceSerial.Available -> getCachedDeviceSerial()

            DeviceSerial.Unknown -> oneShotSource.getValue()
        }
    }

    /**
     * Store the given device serial in the static cache and persistent storage
     */
    private suspend fun storeAvailableDeviceSerial(deviceSerial: DeviceSerial.Available) {
        // Persistent storage is written first, so if setValue throws, the static cache keeps its
        // old value.
        persistentStorage.setValue(deviceSerial)
        cacheSource.value = deviceSerial
    }

    /**
     * Observe the device serial number, starting with the one-shot sources.
     *
     * Emits the first available serial number, stores it and then completes.
     */
    fun deviceSerial(): Flow<DeviceSerial.Available> {
        // The one-shot result is emitted before any observed value. The flow completes only after
        // its first Available, so if nothing ever becomes available, it never completes.
        return observableSource
            .value()
            .distinctUntilChanged()
            .onStart { emit(getDeviceSerialFromOneShotSources()) }
            .transformWhile { deviceSerial ->
                if (deviceSerial is DeviceSerial.Available) {
                    // Storing runs only after the collector has handled the emitted value.
                    emit(value = deviceSerial)
                    storeAvailableDeviceSerial(deviceSerial)
                    // Returning false ends the flow and stops observing the content providers.
                    false
                } else {
                    // Unknown values are dropped, not emitted, while waiting for an Available one.
                    true
                }
            }
    }

    /**
     * Retrieve the device serial number held in the cache.
     *
     * @return The cached device serial number. May be unknown.
     */
    fun getCachedDeviceSerial(): DeviceSerial {
        return cacheSource.value
    }

    /**
     * Get the serial number of the device from either a cache or an external source
     *
     * @return The serial number of the device
     */
    suspend fun getDeviceSerial(): DeviceSerial {
        // An Unknown result is not stored, so the next call queries the sources again.
        val deviceSerial = getDeviceSerialFromOneShotSources()

        // Store this value in the static cache and the persistent storage
        if (deviceSerial is DeviceSerial.Available) {
            storeAvailableDeviceSerial(deviceSerial)
        }

        return deviceSerial
    }

    interface BlockingCacheSource<T> {
        var value: T
    }

    interface Source<T> {
        suspend fun getValue(): T
    }

    interface ObservableSource<T> {
        fun value(): Flow<T>
    }

    interface Storage<T> {
        suspend fun setValue(value: T)
    }
}
