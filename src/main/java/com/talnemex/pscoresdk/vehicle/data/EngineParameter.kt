/*
 * Engine reading holding a value, its update timestamp and time since update. The same names serve
 * kotlinx Protobuf (fields 1–3), kotlinx serial names, Gson and Parcelize.
 */
package com.talnemex.pscoresdk.vehicle.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
@Parcelize
data class EngineParameter(
    @ProtoNumber(1) @SerialName("time_since_update") @SerializedName("time_since_update") val timeSinceUpdate: Double = 0.0,
    @ProtoNumber(2) @SerialName("updated_at") @SerializedName("updated_at") val updatedAt: Long = 0L,
    @ProtoNumber(3) @SerialName("value") @SerializedName("value") val parameterValue: Double = 0.0
) : Parcelable {

    /**
     * Copy constructor that builds a new instance from another parameter's three fields.
     */
    constructor(anotherEngineParameter: EngineParameter) : this(
        anotherEngineParameter.timeSinceUpdate,
        anotherEngineParameter.updatedAt,
        anotherEngineParameter.parameterValue
    )
}
