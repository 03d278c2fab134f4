/*
 * Request body recording a user's EULA answer; several JSON keys differ from the property names,
 * such as appInstallId sent as deviceId and platform as source.
 */
package com.pribedex.mobile.app.core.data.user.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.UUID

/**
 * timeStamp defaults to the UTC clock time at construction, written by LocalDateTime.toString with
 * no offset suffix.
 */
@JsonClass(generateAdapter = true)
data class APIEulaAcknowledgment(
    @Json(name = "emailAddress")
    val email: String,
    @Json(name = "isAcknowledged")
    val isAcknowledged: Boolean,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "deviceId")
    val appInstallId: UUID,
    @Json(name = "timestamp")
    val timeStamp: String = LocalDateTime.now(ZoneOffset.UTC).toString(),
    @Json(name = "source")
    val platform: String = "Android"
)
