/*
 * Last decision for a vehicle; the defaults, -1 ids and empty strings, form the empty value
 * GetLastDecisionUseCase emits.
 */
package com.pribedex.mobile.app.core.domain.lastDecision.models

import java.time.ZonedDateTime

data class LastDecision(
    val vehicleId: String = "",
    val decisionId: Int = -1,
    val decision: String = "",
    val pullInReasons: String? = null,
    val siteId: Int = -1,
    val eventTime: ZonedDateTime? = null,
    val siteName: String = ""
)
