/*
 * Assembles the domain Enrollment from a database enrollment together with its optional related
 * records. Scalar fields come straight from the enrollment row. Each optional part (fleet info,
 * verification, company details and vehicles) maps to null when its record is absent, so a missing
 * section stays distinct from a filled one. Raw ids are wrapped in their typed id classes, and the
 * phone number is unwrapped to its underlying value.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.mappers

import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId

/**
 * Nothing is validated here. A null verification or verification id gives a null
 * enrollmentVerificationId, and an empty vehicle list becomes a null yourVehicles rather than an
 * empty EnrollmentYourVehicles. For example, a record with fleet info and two vehicles but no
 * company details yields fleetInfo set and companyDetails null. In the same case, yourVehicles
 * holds both mapped vehicles under the first row's enrollmentId.
 */
internal fun DBEnrollmentWithInfo.toEnrollment(): Enrollment {
    // The wrapper's enrollmentId is taken from the first vehicle row, so all rows are expected to
    // share one enrollment.
    return Enrollment(
            id = EnrollmentId(enrollment.id),
            offeringId = enrollment.offeringId?.let(::EnrollmentOfferingId),
            contact = EnrollmentContact(
                givenName = enrollment.givenName,
                familyName = enrollment.familyName,
                email = enrollment.email,
                phoneNumber = enrollment.phoneNumber.value
            ),
            fleetInfo = fleetInfo?.let {
                // The travel type is looked up by its stored name string. A name with no entry in
                // byName yields a null travelType rather than failing.
                EnrollmentFleetInformation(
                    isDotOwner = it.isDotOwner,
                    dotNumber = it.dotNumber,
                    carrierName = it.carrierName,
                    fleetSize = it.fleetSize,
                    travelType = EnrollmentFleetTravelTypes.byName[it.travelType],
                    streetAddress = it.streetAddress,
                    city = it.city,
                    state = it.state,
                    zipCode = it.zipCode
                )
            },
            enrollmentVerificationId = verification?.id?.let(::EnrollmentVerificationId),
            companyDetails = companyDetails?.let {
                // Company details carry only the name and address fields, and the whole object is
                // null whenever companyDetails is null.
                EnrollmentCompanyDetails(
                    companyName = it.companyName,
                    streetAddress = it.streetAddress,
                    city = it.city,
                    state = it.state,
                    zipCode = it.zipCode
                )
            },
            yourVehicles = yourVehicles.takeIf { vehicles ->
                vehicles.isNotEmpty()
            }?.let { vehicles ->
                EnrollmentYourVehicles(
                    enrollmentId = vehicles.first().enrollmentId,
                    vehicles = vehicles.map(DBEnrollmentYourVehicle::toEnrollmentVehicle)
                )
            },
            accountCreated = enrollment.accountCreated,
            paymentSuccessful = enrollment.paymentSuccessful,
            confirmEnrollmentSuccessful = enrollment.confirmEnrollmentSuccessful,
            lastUpdated = enrollment.lastUpdated,
            autoPay = enrollment.autoPay
        )
}
