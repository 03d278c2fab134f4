/*
 * Request body for the TSP auth call, serialised as vin plus the provider under the tspSource key.
 */
package com.pribedex.mobile.app.core.data.session.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APITspInfo(
    @Json(name = "vin")
    val vin: String,
    @Json(name = "tspSource")
    val providersName: APITspProvidersName
)
