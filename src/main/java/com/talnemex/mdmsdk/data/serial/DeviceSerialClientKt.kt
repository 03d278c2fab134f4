@file:JvmName("DeviceSerialClientKt")

package com.talnemex.mdmsdk.data.serial

import com.talnemex.mdmsdk.data.serial.DeviceSerialClient.DeviceSerial
import com.talnemex.mdmsdk.data.serial.DeviceSerialClient.Source

/**
 * Get the first available value from all sources, otherwise unknown
 */
suspend fun List<Source<DeviceSerialClient.DeviceSerial>>.firstAvailableOrUnknown(): DeviceSerialClient.DeviceSerial {
    // Sources are queried one at a time in list order. Unknown results are skipped, and no source
    // after the first Available is queried.
    return firstNotNullOfOrNull { source ->
        source.getValue() as? DeviceSerialClient.DeviceSerial.Available
    } ?: DeviceSerialClient.DeviceSerial.Unknown
}

/**
 * Create a [DeviceSerialClient.DeviceSerial] from a string
 */
fun String?.toDeviceSerial(): DeviceSerial = when (this) {
    // These placeholder strings mean no serial. A whitespace-only string does not match and
    // becomes Available.
    null, "", "00000000000", "unknown" -> DeviceSerial.Unknown
    else -> DeviceSerial.Available(value = this)
}
