/*
 * Reads the serial once by asking four sources in a fixed order, returning the first Available
 * result or Unknown. The context constructor wires up persistent storage, a legacy source and both
 * content-provider sources, with the content-provider sources built with Dispatchers.IO.
 */
package com.talnemex.mdmsdk.data.serial

import android.content.Context
import com.talnemex.mdmsdk.data.serial.DeviceSerialClient.DeviceSerial
import com.talnemex.mdmsdk.data.serial.DeviceSerialClient.Source
import kotlinx.coroutines.Dispatchers

internal class DeviceSerialOneShotSource(
    private val persistentSource: Source<DeviceSerial>,
    private val legacySource: Source<DeviceSerial>,
    private val psMDMSource: Source<DeviceSerial>,
    private val psCoreSource: Source<DeviceSerial>,
) : Source<DeviceSerial> {
    /**
     * Create a [DeviceSerialClient.Source] with the [DeviceSerial] in the (provided) context
     */
    constructor(context: Context) : this(
        persistentSource = PersistentStorage(context),
        legacySource = LegacySource(context),
        psMDMSource = ContentProviderSource(
            contentResolver = context.contentResolver,
            uri = DeviceSerialCPContract.PSMDM_CONTENT_URI,
            dispatcher = Dispatchers.IO
        ),
        psCoreSource = ContentProviderSource(
            contentResolver = context.contentResolver,
            uri = DeviceSerialCPContract.PSCORE_CONTENT_URI,
            dispatcher = Dispatchers.IO
        ),
    )

    /**
     * List order sets priority: firstAvailableOrUnknown stops at the first Available result. For
     * example, once persistent storage holds a serial, none of the later sources is queried.
     */
    override suspend fun getValue(): DeviceSerial {
        return listOf(
            persistentSource,
            legacySource,
            psMDMSource,
            psCoreSource,
        ).firstAvailableOrUnknown()
    }
}
