/*
 * Contact details sent for an enrollment. Several Kotlin names differ from their JSON keys:
 * givenName is firstName, phoneNumber is businessPhone and optIntoMarketing is optIntoMessaging.
 * enrollmentId may be null, and leadSource defaults to "android".
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.contact

import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ApiEnrollmentContact(
    @Json(name = "enrollmentId") val enrollmentId: UUID?,
    @Json(name = "firstName") val givenName: String,
    @Json(name = "lastName") val familyName: String,
    @Json(name = "email") val email: Email,
    @Json(name = "businessPhone") val phoneNumber: NationalPhoneNumberDigits,
    @Json(name = "leadSource") val leadSource: String = "android",
    @Json(name = "optIntoMessaging") val optIntoMarketing: Boolean
)
