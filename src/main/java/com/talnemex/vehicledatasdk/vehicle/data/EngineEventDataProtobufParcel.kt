/*
 * Carries an optional EngineEventData across an Android Parcel as one protobuf blob rather than
 * parceling its fields one by one. The custom Parceler replaces the generated one, so write and
 * create must stay mirror images: write puts the int and bytes, and create reads them back in the
 * same order.
 */
package com.talnemex.vehicledatasdk.vehicle.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.protobuf.ProtoBuf

@Parcelize
data class EngineEventDataProtobufParcel(var engineEventData: EngineEventData? = null) : Parcelable{
    // Parcel layout: length of the protobuf bytes, then the bytes; a length of 0 means no data.
    private companion object : Parceler<EngineEventDataProtobufParcel> {
        override fun create(parcel: Parcel): EngineEventDataProtobufParcel {
            val parceledValue = EngineEventDataProtobufParcel()
            val length = parcel.readInt()
            // A zero length, or any value below one, skips decoding and leaves engineEventData
            // null.
            if (length > 0) {
                val byteArray = ByteArray(length)
                // writeByteArray stores its own length before the bytes, so this read needs an
                // array of exactly the size written earlier.
                parcel.readByteArray(byteArray)

                parceledValue.engineEventData = ProtoBuf.decodeFromByteArray<EngineEventData?>(
                    EngineEventData.serializer().nullable,
                    byteArray
                )
            }
            return parceledValue
        }

        override fun EngineEventDataProtobufParcel.write(parcel: Parcel, flags: Int) {
            if (engineEventData == null) {
                parcel.writeInt(0)
                return
            }

            // The nullable serializer matches the one create decodes with, keeping both directions
            // in the same format.
            val result = ProtoBuf.encodeToByteArray(
                EngineEventData.serializer().nullable, engineEventData
            )
            parcel.writeInt(result.size)
            parcel.writeByteArray(result)
        }
    }
}
