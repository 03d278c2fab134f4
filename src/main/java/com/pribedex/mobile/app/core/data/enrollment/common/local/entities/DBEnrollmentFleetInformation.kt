/*
 * Stores fleet data for one enrollment as a Room entity: travel type, DOT number, carrier name, a
 * DOT-owner flag, fleet size and an address.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.entities

import androidx.room.Entity
import java.util.UUID

@Entity
data class DBEnrollmentFleetInformation(
    val enrollmentId: UUID,
    val travelType: String,
    val dotNumber: String,
    val carrierName: String,
    val isDotOwner: Boolean,
    val fleetSize: Int,
    val streetAddress: String,
    val city: String,
    val state: String,
    val zipCode: String
)
