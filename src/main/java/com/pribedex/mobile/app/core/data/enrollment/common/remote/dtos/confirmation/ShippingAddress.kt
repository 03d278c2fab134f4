/*
 * Postal address nested inside the enrollment review body; all four fields are required, non-null
 * strings.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.confirmation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingAddress(
    @Json(name = "street") val street: String,
    @Json(name = "zipCode") val zipCode: String,
    @Json(name = "city") val city: String,
    @Json(name = "state") val state: String
)
