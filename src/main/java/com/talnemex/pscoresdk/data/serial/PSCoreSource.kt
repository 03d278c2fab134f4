/*
 * Asks a content provider for the device serial on the given dispatcher and reads the "serial"
 * column of the first row. It returns null when the query gives no cursor, the cursor is empty or
 * the value is "unknown". use closes the cursor in every case.
 */
package com.talnemex.pscoresdk.data.serial

import android.content.Context
import com.talnemex.ipc.content.CursorParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class PSCoreSource(private val context: Context, private val dispatcher: CoroutineDispatcher) : DeviceSerialClient.Source {
    override suspend fun deviceSerial(): String? = withContext(dispatcher) {
        context.contentResolver.query(
            DeviceSerialCPContract.CONTENT_URI,
            arrayOf("serial"),
            null, null, null
        )
            ?.use { c ->
                if (c.moveToFirst()) {
                    (CursorParser.getObject(c, "serial") as String).let {
                        if (it != "unknown") return@use it
                    }
                } else {
                    Timber.d("Unknown device serial.  Is PS Core installed? Or is this A10+ device that needs knox activated first?")
                }
                null
            }
    }
}
