/*
 * Response body of the TSP auth call, holding the access token read from the accessToken key.
 */
package com.pribedex.mobile.app.core.data.session.remote.dtos

import com.pribedex.mobile.app.core.data.common.dtos.JsonWebToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APITspToken(
    @Json(name = "accessToken")
    val accessToken: JsonWebToken,
)
