/*
 * Carries a number, a state and an expiration, all required, plus an optional imageFileName, each
 * bound by @Json to the same-named JSON key.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IrpInfo constructor(
    @Json(name = "number") val number: String,
    @Json(name = "state") val state: String,
    @Json(name = "expiration") val expiration: Iso8601Date,
    @Json(name = "imageFileName") val imageFileName: String?,
)
