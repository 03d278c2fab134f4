/*
 * Maps the two payment methods to the wire strings "CreditCard" and "BankAccount" through the
 * @Json names.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ApiPaymentMethod {
    @Json(name = "CreditCard")
    CREDIT_CARD,

    @Json(name = "BankAccount")
    BANK_ACCOUNT,
}
