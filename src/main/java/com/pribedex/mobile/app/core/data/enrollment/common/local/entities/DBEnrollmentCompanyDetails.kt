/*
 * Stores a company's name and postal address as a Room entity, tied to one enrollment through
 * enrollmentId.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.entities

import androidx.room.Entity
import java.util.UUID

@Entity
data class DBEnrollmentCompanyDetails(
    val enrollmentId: UUID,
    val companyName: String,
    val streetAddress: String,
    val city: String,
    val state: String,
    val zipCode: String
)
