/*
 * Holds one enrollment as a Room entity: the person's name and contact details, an optional
 * offering id, progress flags for account creation, payment and confirmation, an autopay choice
 * and a last-updated string.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.entities

import androidx.room.Entity
import com.pribedex.mobile.app.core.data.common.dtos.E164PhoneNumber
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import java.util.UUID

@Entity
data class DBEnrollment(
    val id: UUID,
    val offeringId: UUID?,
    val givenName: String,
    val familyName: String,
    val email: Email,
    val phoneNumber: E164PhoneNumber,
    val optIntoMarketing: Boolean,
    val accountCreated: Boolean,
    val paymentSuccessful: Boolean,
    val confirmEnrollmentSuccessful: Boolean,
    val lastUpdated: String,
    val autoPay: Boolean,
)
