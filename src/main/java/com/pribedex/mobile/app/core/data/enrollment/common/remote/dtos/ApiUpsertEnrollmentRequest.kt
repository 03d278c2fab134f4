package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos

import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.contact.ApiEnrollmentContact
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.UUID

/**
 * Request DTO for the upsert enrollment endpoint.
 */
@JsonClass(generateAdapter = true)
data class ApiUpsertEnrollmentRequest(
    @Json(name = "interestedServices")
    val offerings: List<UUID>,
    @Json(name = "contact")
    val contact: ApiEnrollmentContact,
)
