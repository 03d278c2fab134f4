/*
 * Holds one timestamped engine reading that can travel as Gson or kotlinx JSON with shared
 * snake_case keys, as protobuf with field numbers 1 to 3, or as an Android Parcel.
 */
package com.talnemex.vehicledatasdk.vehicle.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Parcelize
@Serializable
data class EngineParameter(
    @SerializedName("time_since_update")
    @SerialName("time_since_update")
    @ProtoNumber(1)
    val timeSinceUpdate: Double = 0.0,
    @SerializedName("updated_at")
    @SerialName("updated_at")
    @ProtoNumber(2)
    val updatedAt: Long = 0,
    @SerializedName("value")
    @SerialName("value")
    @ProtoNumber(3)
    val parameterValue: Double = 0.0,
) : Parcelable {
    /**
     * Copies all three fields in order; since each is a primitive, the copy shares no state with
     * the source.
     */
    constructor(anotherEngineParameter: EngineParameter) : this(
        anotherEngineParameter.timeSinceUpdate,
        anotherEngineParameter.updatedAt,
        anotherEngineParameter.parameterValue
    )
}
