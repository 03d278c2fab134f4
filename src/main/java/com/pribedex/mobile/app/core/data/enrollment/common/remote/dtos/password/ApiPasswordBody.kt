/*
 * Carries enrollment account details as JSON. Three property names differ from their keys:
 * givenName is sent as firstName, familyName as lastName and phoneNumber as businessPhone. All six
 * fields are required and non-null.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.password

import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ApiPasswordBody (
    @Json(name = "enrollmentId") val enrollmentId: UUID,
    @Json(name = "email") val email: Email,
    @Json(name = "password") val password: String,
    @Json(name = "firstName") val givenName: String,
    @Json(name = "lastName") val familyName: String,
    @Json(name = "businessPhone") val phoneNumber: NationalPhoneNumberDigits
)
