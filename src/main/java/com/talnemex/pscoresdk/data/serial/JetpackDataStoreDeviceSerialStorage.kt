/*
 * Stores one device serial in a Preferences DataStore named "DeviceSerial" and reads it back,
 * running each access on the injected dispatcher. Reads take the first snapshot of the store's
 * data flow and return null when no serial was saved. Writes skip null, empty and "unknown"
 * values, so an earlier stored serial is kept rather than cleared. clear wipes every key in the
 * store.
 */
package com.talnemex.pscoresdk.data.serial

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "DeviceSerial")

class JetpackDataStoreDeviceSerialStorage(
    private val context: Context, private val dispatcher: CoroutineDispatcher
) : DeviceSerialClient.Storage {
    @VisibleForTesting
    suspend fun clear() = withContext(dispatcher) {
        context.dataStore.edit { it.clear() }
    }

    override suspend fun deviceSerial() = withContext(dispatcher) {
        context.dataStore.data.first()[stringPreferencesKey(KEY_DEVICE_SERIAL)]
    }

    override suspend fun setDeviceSerial(serial: String?) = withContext(dispatcher) {
        // Empty or "unknown" serials are not stored
        val trimmed = if (serial.isNullOrEmpty() || serial == "unknown") {
            null
        } else {
            serial
        }
        trimmed?.let { context.dataStore.edit { it[stringPreferencesKey(KEY_DEVICE_SERIAL)] = trimmed } }
        // Without this the block's value would be the edited Preferences or null, not Unit.
        Unit
    }

    companion object {
        private const val KEY_DEVICE_SERIAL = "device.serial.key"
    }
}
