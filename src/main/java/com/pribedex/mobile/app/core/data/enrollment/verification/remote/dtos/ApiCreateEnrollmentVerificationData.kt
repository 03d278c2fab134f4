/*
 * Payload of a send-code reply, where the JSON key sentAt is read into the date property.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCreateEnrollmentVerificationData(@Json(name = "sentAt") val date: Iso8601Date)
