/*
 * Holds a bank account number and routing number, each paired with a confirm field, and all four
 * are non-null strings with JSON keys identical to their property names.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIBankAccountBody(
    @Json(name = "accountNumber")
    val accountNumber: String,
    @Json(name = "routingNumber")
    val routingNumber: String,
    @Json(name = "confirmAccountNumber")
    val confirmAccountNumber: String,
    @Json(name = "confirmRoutingNumber")
    val confirmRoutingNumber: String
)
