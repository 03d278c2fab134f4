/*
 * Moshi-mapped user record with profile fields; JSON keys such as userId, emailAddress and
 * roleName land in differently named properties, and only the four text fields may be null.
 */
package com.pribedex.mobile.app.core.data.user.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class APIUserWithProfileInfo(
    @Json(name = "userId") val id: UUID,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "emailAddress") val email: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "isInvited") val isInvited: Boolean,
    @Json(name = "isEulaRequired") val isEulaRequired: Boolean,
    @Json(name = "roleName") val roleType: APIRoleTypes,
    @Json(name = "accountNumbers") val accounts: List<Long>
)
