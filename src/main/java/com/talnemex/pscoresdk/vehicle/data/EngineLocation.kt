package com.talnemex.pscoresdk.vehicle.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Protobuf fields are identified by their ProtoNumber tags, so renumbering one breaks reading data
 * already encoded. The two snake_case fields need both SerialName (kotlinx) and SerializedName
 * (Gson) kept in step. Absent fields decode to the defaults, so a lat/lon of 0.0 can simply mean
 * no reading.
 */
@kotlinx.serialization.Serializable
@kotlinx.parcelize.Parcelize
data class EngineLocation(
    @ProtoNumber(number = 1) val city: String? = null,
    @ProtoNumber(number = 2) val description: String? = null,
//  Time since the last GPS reading
    @ProtoNumber(number = 3) @SerializedName("time_since_update")  @SerialName("time_since_update")
    val timeSinceUpdate: Double = 0.0,
    @ProtoNumber(number = 4) val country: String? = null,
//  Longitude
    @ProtoNumber(number = 5) val lon: Double = 0.0,
//  Number of satellites used in determining the position
    @ProtoNumber(number = 6) val satellites: Int = 0,
    @ProtoNumber(number = 7) val state: String? = null,
//  Flag if the reading is valid
    @ProtoNumber(number = 8) val valid: Boolean = false,
    @ProtoNumber(number = 9) val timestamp: String? = null,
//  Latitude
    @ProtoNumber(number = 10) val lat: Double = 0.0,
//  GPS estimate of accuracy
    @ProtoNumber(number = 11) val accuracy: Int = 0,
//  Speed as determined by GPS
    @ProtoNumber(number = 12) val speed: Int = 0,
//  Heading as determined by GPS
    @ProtoNumber(number = 13) val heading: Int = 0,
//  HDOP reported by GPS
    @ProtoNumber(number = 14) val hdop: Int = 0,
// Whether the latest GPS reading is valid and current
    @ProtoNumber(number = 15) @SerializedName("latest_reading_valid") @SerialName("latest_reading_valid")
    val latestReadingValid: Boolean = false
): Parcelable {
    /**
     * Copies every property by name. A new property must be added here too, or copies silently get
     * its default.
     */
    constructor(
        anotherEngineLocation: EngineLocation
    ): this (
        city =  anotherEngineLocation.city,
        description =  anotherEngineLocation.description,
        timeSinceUpdate = anotherEngineLocation.timeSinceUpdate,
        country =  anotherEngineLocation.country,
        lon =  anotherEngineLocation.lon,
        satellites =  anotherEngineLocation.satellites,
        state =  anotherEngineLocation.state,
        valid =  anotherEngineLocation.valid,
        timestamp =  anotherEngineLocation.timestamp,
        lat =  anotherEngineLocation.lat,
        accuracy = anotherEngineLocation.accuracy,
        speed = anotherEngineLocation.speed,
        heading = anotherEngineLocation.heading,
        hdop = anotherEngineLocation.hdop,
        latestReadingValid = anotherEngineLocation.latestReadingValid,
    )
}
