/*
 * Holds ifta details: expiration, number and state as required strings, and imageFileName as an
 * optional one. The expiration text is kept raw, with no date parsing.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ifta(
    @param:Json(name = "expiration")
    val expiration: String,
    @Json(name = "number")
    val number: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "imageFileName")
    val imageFileName: String?,
)
