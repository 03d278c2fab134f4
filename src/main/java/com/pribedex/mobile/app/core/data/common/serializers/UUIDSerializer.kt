/*
 * Converts a UUID to and from its standard string form in two ways: nullable functions for Moshi
 * and Room, and KSerializer overrides from kotlinx.serialization for non-null values.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UUIDSerializer : KSerializer<UUID> {

    @ToJson
    @TypeConverter
    fun serialize(uuid: UUID?): String? {
        return uuid?.toString()
    }

    @FromJson
    @TypeConverter
    fun deserialize(json: String?): UUID? {
        // UUID.fromString throws IllegalArgumentException on a malformed string, and it is not
        // caught here.
        return json?.let { UUID.fromString(it) }
    }

    /**
     * Declared as a primitive string, so formats encode a UUID as a plain string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UUID {
        return UUID.fromString(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: UUID) {
        encoder.encodeString(value.toString())
    }
}
