package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A request to the API to verify enrollment.
 *
 * @property email The email address.
 * @property phoneNumber The business phone number.
 * @property code The verification code.
 */
@JsonClass(generateAdapter = true)
data class ApiVerifyEnrollmentVerificationRequest(
    @Json(name = "emailAddress") val email: Email?,
    @Json(name = "businessPhone") val phoneNumber: NationalPhoneNumberDigits?,
    @Json(name = "code") val code: String,
)
