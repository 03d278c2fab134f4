/*
 * Card payment request body with four required strings, each stored under a JSON key identical to
 * its property name.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APICreditCardBody(
    @Json(name = "cardholderName")
    val cardholderName: String,
    @Json(name = "cardNumber")
    val cardNumber: String,
    @Json(name = "expirationDate")
    val expirationDate: String,
    @Json(name = "cvv")
    val cvv: String
)
