/*
 * Maps role strings from API JSON to constants; an empty string becomes NONE, lowercase names
 * their matching role.
 */
package com.pribedex.mobile.app.core.data.user.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class APIRoleTypes {
    @Json(name = "") NONE,
    @Json(name = "admin") ADMIN,
    @Json(name = "useradmin") USERADMIN,
    @Json(name = "csr") CSR,
    @Json(name = "user") USER
}
