/*
 * Adapts a protobuf-lite message type to a DataStore Serializer. Subclasses pass the default
 * instance and a parse function. They may also replace the writer, which by default calls the
 * message's own writeTo.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

abstract class ProtoSerializer<T : GeneratedMessageLite<T, *>>(
    private val defaultInstance: T,
    private val readFromFunction: suspend (input: InputStream) -> T,
    private val writeToFunction: suspend (t: T, output: OutputStream) -> Unit = { t, output -> t.writeTo(output) }
): Serializer<T> {

    // DataStore returns this value when no file has been written yet.
    override val defaultValue: T
        get() = defaultInstance

    override suspend fun writeTo(t: T, output: OutputStream) {
        writeToFunction(t, output)
    }

    override suspend fun readFrom(input: InputStream): T {
        return try {
            readFromFunction(input)
        } catch (ex: InvalidProtocolBufferException) {
            // CorruptionException lets DataStore's corruption handler, if one is configured,
            // replace the data. Other read errors pass through unchanged.
            throw CorruptionException("Cannot read proto.", ex)
        }
    }
}
