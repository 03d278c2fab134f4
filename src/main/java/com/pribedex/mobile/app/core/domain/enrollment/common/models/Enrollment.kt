/*
 * Holds one enrollment as the repository returns it. The id and contact are always present. The
 * other sections are nullable, so they may be missing. Three booleans record whether account
 * creation, payment and confirmation succeeded. lastUpdated is kept as an unparsed String.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId

/**
 * As a data class it compares every field. Two snapshots that differ only in lastUpdated or one
 * flag are therefore unequal.
 */
data class Enrollment(
    val id: EnrollmentId,
    val offeringId: EnrollmentOfferingId?,
    val contact: EnrollmentContact,
    val fleetInfo: EnrollmentFleetInformation?,
    val enrollmentVerificationId: EnrollmentVerificationId?,
    val companyDetails: EnrollmentCompanyDetails?,
    val yourVehicles: EnrollmentYourVehicles?,
    val accountCreated: Boolean,
    val paymentSuccessful: Boolean,
    val confirmEnrollmentSuccessful: Boolean,
    val lastUpdated: String,
    val autoPay: Boolean
)
