package com.pribedex.mobile.app.core.data.lastDecision.local.entities

import androidx.room.Entity

/**
 * Room row; eventTime stays raw text and is parsed only when mapped.
 */
@Entity
data class DBLastDecision(
    val vehicleId: String,
    val decisionId: Int,
    val decision: String,
    val pullInReasons: String?,
    val siteId: Int,
    val eventTime: String,
    val siteName: String,
)
