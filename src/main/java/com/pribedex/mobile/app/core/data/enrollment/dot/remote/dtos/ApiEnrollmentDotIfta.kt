/*
 * Moshi-mapped record of three required string fields, number, state and expiration, kept exactly
 * as the JSON text gives them.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiEnrollmentDotIfta(
    @Json(name = "number")
    val number: String,

    @Json(name = "state")
    val state: String,

    @Json(name = "expiration")
    val expiration: String
)
