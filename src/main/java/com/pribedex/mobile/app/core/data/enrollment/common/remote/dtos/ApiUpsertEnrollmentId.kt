package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.UUID

/**
 * Enrollment ID returned by the upsert enrollment endpoint.
 */
@JsonClass(generateAdapter = true)
class ApiUpsertEnrollmentId(
    @Json(name = "enrollmentId")
    val id: UUID,
)
