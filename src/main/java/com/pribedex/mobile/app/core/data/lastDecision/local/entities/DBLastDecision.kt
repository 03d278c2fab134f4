/*
 * Room entity for the last_decision table. Because vehicleId is the primary key, there is at most
 * one row per vehicle, and eventTime stays a raw string.
 */
package com.pribedex.mobile.app.core.data.lastDecision.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_decision")
data class DBLastDecision(
    @PrimaryKey
    val vehicleId: String,
    val decisionId: Int,
    val decision: String,
    val pullInReasons: String?,
    val siteId: Int,
    val eventTime: String,
    val siteName: String,
)
