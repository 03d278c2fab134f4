/*
 * Holds a postal address made of four required strings, which Moshi maps to and from the JSON keys
 * street, city, state and zipCode.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    @param:Json(name = "street")
    val street: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "zipCode")
    val zipCode: String,
)
