/*
 * Persists the device serial in a Preferences DataStore under one string key, serving both as a
 * source to read from and as storage to write to. Reads take the first emission of the data flow.
 * Writes store only available serials.
 */
package com.talnemex.mdmsdk.data.serial

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class PersistentStorage(
    private val dataStore: DataStore<Preferences>
) : DeviceSerialClient.Source<DeviceSerialClient.DeviceSerial>,
    DeviceSerialClient.Storage<DeviceSerialClient.DeviceSerial> {

    constructor(context: Context) : this(context.deviceSerialDataStore)

    override suspend fun getValue(): DeviceSerialClient.DeviceSerial {
        // first() suspends until the store emits its current snapshot, so an absent key gives a
        // null serial.
        val serial = dataStore.data
            .map { it[stringPreferencesKey(KEY_DEVICE_SERIAL)] }
            .first()

        return serial.toDeviceSerial()
    }

    override suspend fun setValue(value: DeviceSerialClient.DeviceSerial) {
        // Values that are not Available are ignored, so this method never clears or overwrites a
        // stored serial with an unavailable one.
        if (value is DeviceSerialClient.DeviceSerial.Available) {
            dataStore.edit { it[stringPreferencesKey(KEY_DEVICE_SERIAL)] = value.value }
        }
    }

    companion object {
        private const val KEY_DEVICE_SERIAL = "device.serial.key"
    }

}

private val Context.deviceSerialDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "mdm-sdk-deviceserial"
)
