/*
 * Moshi-decoded role holding its accounts; absent keys default to empty strings or, for accounts,
 * an empty list.
 */
package com.pribedex.mobile.android.data.models.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRoleResponse(
    @Json(name = "roleId") val roleId: String? = "",
    @Json(name = "roleName") val roleName: String? = "",
    @Json(name = "accounts") val accounts: List<AccountResponse> = emptyList()
)
