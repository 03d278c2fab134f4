/*
 * Carries an optional EngineEventData across a Parcel as Protobuf bytes, using a custom Parceler
 * instead of generated per-field code. write stores an int length followed by the encoded bytes,
 * or a lone 0 when the data is null. create reads that int and decodes only when it is positive,
 * so the two methods must keep the same layout.
 */
package com.talnemex.pscoresdk.vehicle.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.protobuf.ProtoBuf

@Parcelize
data class EngineEventDataProtobufParcel(
    var engineEventData: EngineEventData? = null
) : Parcelable {

    @SuppressLint("ParcelCreator")
    private companion object: Parceler<EngineEventDataProtobufParcel> {
        override fun create(parcel: Parcel): EngineEventDataProtobufParcel {
            return EngineEventDataProtobufParcel().apply {
                val size = parcel.readInt()
                // A size of 0, written for null data, skips decoding and leaves engineEventData at
                // its null default.
                if (size > 0) {
                    val bytes = ByteArray(size)
                    parcel.readByteArray(bytes)
                    engineEventData = ProtoBuf.decodeFromByteArray(
                        EngineEventData.serializer().nullable,
                        bytes
                    )
                }
            }
        }

        override fun EngineEventDataProtobufParcel.write(
            parcel: Parcel,
            flags: Int
        ) {
            val bytes = if (engineEventData != null) {
                ProtoBuf.encodeToByteArray(
                    EngineEventData.serializer().nullable,
                    engineEventData
                )
            } else {
                // The early return writes no byte array, matching create, which reads nothing
                // after a size of 0.
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(bytes.size)
            parcel.writeByteArray(bytes)
        }
    }
}
