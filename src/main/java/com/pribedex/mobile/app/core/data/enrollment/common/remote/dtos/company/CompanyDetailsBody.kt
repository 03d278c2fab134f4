/*
 * Carries company details for an enrollment: a required UUID, required company information, and an
 * optional ifta block that may be absent or null.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CompanyDetailsBody(
    @param:Json(name = "enrollmentId")
    val enrollmentId: UUID,
    @Json(name = "companyInformation")
    val companyInformation: CompanyInformation,
    @Json(name = "ifta")
    val ifta: Ifta?,
)
