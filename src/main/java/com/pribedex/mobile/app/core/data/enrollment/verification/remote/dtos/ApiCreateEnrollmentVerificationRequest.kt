/*
 * Body of the send-code request. toCreateRequest fills only one of emailAddress or businessPhone
 * and leaves the other null.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCreateEnrollmentVerificationRequest(
    @Json(name = "emailAddress") val email: Email?,
    @Json(name = "businessPhone") val phoneNumber: NationalPhoneNumberDigits?
)
