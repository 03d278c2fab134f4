package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * @property enrollmentId The Enrollment ID (UUID).
 * @property billingAddress The billing address.
 * @property serviceTypeId The id of the service selected.
 * @property paymentType The Payment Method (Credit Card or Bank Account).
 * @property creditCard The credit card.
 * @property bankAccount The bank account.
 * @property autoPay If AutoPay should be enabled.
 */
@JsonClass(generateAdapter = true)
data class APIPaymentDetailsBody(
    @Json(name = "enrollmentId")
    val enrollmentId: UUID,
    @Json(name = "billingAddress")
    val billingAddress: APIBillingAddressBody,
    @Json(name = "serviceTypeId")
    val serviceTypeId: String,
    @Json(name = "paymentType")
    val paymentType: ApiPaymentMethod,
    @Json(name = "creditCard")
    val creditCard: APICreditCardBody?,
    @Json(name = "bankAccount")
    val bankAccount: APIBankAccountBody?,
    @Json(name = "autoPay")
    val autoPay: Boolean,
)
