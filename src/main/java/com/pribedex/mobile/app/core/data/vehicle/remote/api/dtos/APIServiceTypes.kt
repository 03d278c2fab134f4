/*
 * Lists the vehicle service types, read from JSON string codes; getCode returns the matching
 * integer, with -1 for UNKNOWN.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class APIServiceTypes {
    @Json	(name = "")
    UNKNOWN,

    @Json	(name = "1")
    BYPASS,

    @Json	(name = "2")
    PREPASS_PLUS,

    @Json	(name = "3")
    TOLLS;

    fun getCode() = when(this) {
        BYPASS -> 1
        PREPASS_PLUS -> 2
        TOLLS -> 3
        else -> -1
    }
}
