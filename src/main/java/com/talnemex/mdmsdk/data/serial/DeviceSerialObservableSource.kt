/*
 * Combines the two content-provider observable sources, one per contract URI, into one stream of
 * serial values. DeviceSerialClient.deviceSerial() watches this stream until an Available value
 * appears.
 */
package com.talnemex.mdmsdk.data.serial

import android.content.Context
import com.talnemex.mdmsdk.data.serial.DeviceSerialClient.DeviceSerial
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge

internal class DeviceSerialObservableSource(
    private val psMDMSource: DeviceSerialClient.ObservableSource<DeviceSerial>,
    private val psCoreSource: DeviceSerialClient.ObservableSource<DeviceSerial>
) : DeviceSerialClient.ObservableSource<DeviceSerial> {
    /**
     * Create a [DeviceSerialClient.ObservableSource] with the [DeviceSerial] in the (provided) context
     */
    constructor(context: Context) : this(
        psMDMSource = ContentProviderSource(
            contentResolver = context.contentResolver,
            uri = DeviceSerialCPContract.PSMDM_CONTENT_URI,
        ),
        psCoreSource = ContentProviderSource(
            contentResolver = context.contentResolver,
            uri = DeviceSerialCPContract.PSCORE_CONTENT_URI,
        ),
    )

    override fun value(): Flow<DeviceSerial> {
        // merge interleaves both flows in arrival order, with neither source taking priority.
        // distinctUntilChanged then drops any value equal to the previous one, so the same serial
        // reported by both providers in a row passes only once.
        return merge(psCoreSource.value(), psMDMSource.value()).distinctUntilChanged()
    }
}
