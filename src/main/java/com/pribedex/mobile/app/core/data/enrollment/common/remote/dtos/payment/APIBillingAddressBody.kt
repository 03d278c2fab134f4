/*
 * Billing address request body in which only the second street line may be null; street, street2
 * and zipCode map to the JSON keys streetAddress, streetAddress2 and postalCode.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIBillingAddressBody(
    @Json(name = "streetAddress")
    val street: String,
    @Json(name = "streetAddress2")
    val street2: String?,
    @Json(name = "postalCode")
    val zipCode: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "country")
    val country: String
)
