/*
 * Resolves the device serial once per client instance and then serves it from memory. Storage is
 * checked first, then the legacy source, then the PSCore source, and the first usable value wins.
 * That value is written back to storage so later lookups can find it there. Both the suspending
 * call and its blocking wrapper end in toDeviceSerial, which turns the raw string into Available
 * or Unknown.
 */
package com.talnemex.pscoresdk.data.serial

import android.content.Context
import androidx.annotation.RestrictTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * This device serial client simplifies and preserve API to fetch the current device serial.
 */
@Deprecated(
        message = "A new simpler API has been added [DeviceSerialClient2]"
)
class DeviceSerialClient @RestrictTo internal constructor(
        private val storage: Storage,
        private val psCoreSource: PSCoreSource,
        private val legacySource: LegacySource
) {

    constructor(context: Context) : this(
            storage = JetpackDataStoreDeviceSerialStorage(context, Dispatchers.IO),
            psCoreSource = PSCoreSource(context, Dispatchers.IO),
            legacySource = LegacySource(context)
    )

    /**
     * Unknown reports the UNKNOWN constant as its value, so callers can always read a string from
     * either variant.
     */
    sealed class DeviceSerial {

        abstract val value: String

        data class Available(override val value: String) : DeviceSerial()

        object Unknown : DeviceSerial() {

            override val value: String
                get() = DeviceSerialCPContract.UNKNOWN
        }
    }

    /**
     * Once this is non-null, later calls return it without asking storage or any source again.
     */
    private var cachedDeviceSerial: String? = null

    suspend fun deviceSerialSuspending(): DeviceSerial {

        if (cachedDeviceSerial != null) return cachedDeviceSerial.toDeviceSerial()

        // A stored UNKNOWN counts as absent. For example, if storage holds "unknown", legacy
        // returns null and PSCore returns "ABC", then "ABC" is cached.
        cachedDeviceSerial = (
                storage.deviceSerial()
                        ?.takeIf { it != DeviceSerialCPContract.UNKNOWN }
                        ?.also { Timber.d("Persisted device serial [$it]") }
                        ?: legacySource.deviceSerial()
                                ?.also { Timber.d("Legacy device serial [$it]") }
                        ?: psCoreSource.deviceSerial()
                                .also { Timber.d("PSCore device serial [$it]") }
                )

        // This is skipped only when every source gave null, so storage is never overwritten with
        // null here.
        cachedDeviceSerial?.let { storage.setDeviceSerial(it) }

        return cachedDeviceSerial.toDeviceSerial()
    }

    /**
     * Blocks the calling thread with runBlocking until resolution finishes.
     */
    fun getDeviceSerial(): DeviceSerial = runBlocking { deviceSerialSuspending() }

    /**
     * Interface to get the device serial from a data source.
     *
     * [Storage] can also cache te device serial
     */
    interface Source {

        suspend fun deviceSerial(): String?
    }

    interface Storage : Source {

        suspend fun setDeviceSerial(deviceSerial: String?)
    }
}

/**
 * Null, empty and UNKNOWN all map to Unknown, and any other string maps to Available. For example,
 * "" becomes Unknown and "X1" becomes Available("X1").
 */
fun String?.toDeviceSerial(): DeviceSerialClient.DeviceSerial =
        if (this != null && isNotEmpty() && this != DeviceSerialCPContract.UNKNOWN) {
            DeviceSerialClient.DeviceSerial.Available(this)
        } else {
            DeviceSerialClient.DeviceSerial.Unknown
        }
