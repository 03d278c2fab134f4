/*
 * Wraps the list of offerings found under the required "services" key.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiEnrollmentOfferingsList(
    @Json(name = "services") val offerings: List<ApiEnrollmentOffering>
)
