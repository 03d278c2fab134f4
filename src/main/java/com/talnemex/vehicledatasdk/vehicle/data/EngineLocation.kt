/*
 * Holds one engine location reading (coordinates, address text, fix quality and freshness) as an
 * immutable value that kotlinx serialization can encode to protobuf or JSON, Gson can map, and
 * Android can pass between components as a Parcelable.
 */
package com.talnemex.vehicledatasdk.vehicle.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Each ProtoNumber fixes a property's protobuf field tag, so renumbering or reusing a tag breaks
 * decoding of earlier encoded data. The two snake_case properties carry matching Gson and kotlinx
 * names so both libraries use the same JSON keys. Properties absent from kotlinx input take the
 * defaults shown: null, 0, 0.0 or false.
 */
@Serializable
@Parcelize
data class EngineLocation (
    @ProtoNumber(1) val city: String? = null,
    @ProtoNumber(2) val description: String? = null,
    @ProtoNumber(3) @SerializedName("time_since_update")
    @SerialName("time_since_update")
    val timeSinceUpdate: Double = 0.0,
    @ProtoNumber(4) val country: String? = null,
    @ProtoNumber(5) val lon: Double = 0.0,
    @ProtoNumber(6) val satellites: Int = 0,
    @ProtoNumber(7) val state: String? = null,
    @ProtoNumber(8) val valid: Boolean = false,
    @ProtoNumber(9) val timestamp: String? = null,
    @ProtoNumber(10) val lat: Double = 0.0,
    @ProtoNumber(11) val accuracy: Int = 0,
    @ProtoNumber(12) val speed: Int = 0,
    @ProtoNumber(13) val heading: Int = 0,
    @ProtoNumber(14) val hdop: Int = 0,
    @ProtoNumber(15) @SerializedName("latest_reading_valid")
    @SerialName("latest_reading_valid")
    val latestReadingValid: Boolean = false
) : Parcelable {

    // Copies every field of another location.
    constructor(anotherEngineLocation: EngineLocation) : this(
        anotherEngineLocation.city,
        anotherEngineLocation.description,
        anotherEngineLocation.timeSinceUpdate,
        anotherEngineLocation.country,
        anotherEngineLocation.lon,
        anotherEngineLocation.satellites,
        anotherEngineLocation.state,
        anotherEngineLocation.valid,
        anotherEngineLocation.timestamp,
        anotherEngineLocation.lat,
        anotherEngineLocation.accuracy,
        anotherEngineLocation.speed,
        anotherEngineLocation.heading,
        anotherEngineLocation.hdop,
        anotherEngineLocation.latestReadingValid
    )
}
