/*
 * Reads the device serial from a content provider, either once or as a stream that reads it again
 * on every change notification. Both paths run the same blocking query on the given dispatcher,
 * which is IO by default. Both turn the nullable string into a DeviceSerial.
 */
package com.talnemex.mdmsdk.data.serial

import android.content.ContentResolver
import android.net.Uri
import com.talnemex.ipc.content.CursorParser
import com.talnemex.mdmsdk.data.serial.DeviceSerialCPContract.Columns
import com.talnemex.mdmsdk.data.serial.DeviceSerialCPContract.UNKNOWN
import com.talnemex.mdmsdk.data.serial.DeviceSerialClient.DeviceSerial
import com.talnemex.mdmsdk.data.serial.DeviceSerialClient.ObservableSource
import com.talnemex.mdmsdk.data.serial.DeviceSerialClient.Source
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

class ContentProviderSource(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : Source<DeviceSerial>, ObservableSource<DeviceSerial> {
    /**
     * Yields null when query itself returns null, when the cursor has no rows, or when the column
     * holds the UNKNOWN marker; otherwise it yields the first row's serial.
     */
    private fun queryDeviceSerialString() =
        contentResolver.query(uri, arrayOf(Columns.SERIAL), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    (CursorParser.getObject(cursor, Columns.SERIAL) as String?)
                        .takeIf { it != UNKNOWN }
                } else {
                    Timber.d("Unknown device serial.  Is PS Core installed? Or is this A10+ device that needs knox activated first?")
                    null
                }
            }

    override suspend fun getValue(): DeviceSerial =
        withContext(dispatcher) { queryDeviceSerialString().toDeviceSerial() }

    /**
     * observe emits once right after it registers, so collectors get a first value without waiting
     * for a change; each emission runs a fresh query on the dispatcher.
     */
    override fun value(): Flow<DeviceSerial> =
        contentResolver
            .observe(uri)
            .map { withContext(dispatcher) { queryDeviceSerialString().toDeviceSerial() } }
}
