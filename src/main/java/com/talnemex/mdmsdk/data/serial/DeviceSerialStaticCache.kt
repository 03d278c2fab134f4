/*
 * Keeps one device serial in memory, shared by every instance of this cache.
 */
package com.talnemex.mdmsdk.data.serial

internal class DeviceSerialStaticCache : DeviceSerialClient.BlockingCacheSource<DeviceSerialClient.DeviceSerial> {

    override var value: DeviceSerialClient.DeviceSerial
        get() = _cachedDeviceSerial
        set(value) {
            _cachedDeviceSerial = value
        }

    companion object {
        /**
         * Because the value lives in the companion object, it is process-wide and reads Unknown
         * until something sets it.
         */
        private var _cachedDeviceSerial: DeviceSerialClient.DeviceSerial = DeviceSerialClient.DeviceSerial.Unknown
    }
}
