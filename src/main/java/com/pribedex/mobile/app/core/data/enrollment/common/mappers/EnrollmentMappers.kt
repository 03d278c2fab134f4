package com.pribedex.mobile.app.core.data.enrollment.common.mappers

import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles

/**
 * A missing fleetInfo, companyDetails or verification row gives a null section instead of an
 * error. An empty vehicle list also gives null yourVehicles, not an empty wrapper.
 */
internal fun DBEnrollmentWithInfo.toEnrollment(): Enrollment {
    // The wrapper's enrollmentId is taken from the first vehicle row, so all rows are expected to
    // share one enrollment. isSubmitted reflects confirmEnrollmentSuccessful, not a separate
    // submitted flag.
    return Enrollment(
            id = enrollment.enrollmentId,
            offeringId = enrollment.offeringId,
            contact = EnrollmentContact(
                firstName = enrollment.givenName,
                lastName = enrollment.familyName,
                email = enrollment.email,
                phone = enrollment.phoneNumber.value
            ),
            fleetInformation = fleetInfo?.let {
                // The travel type is looked up by its stored name string. A name with no entry in
                // byName yields a null primaryTravelType rather than failing.
                EnrollmentFleetInformation(
                    usQualified = it.isDotOwner,
                    usDotNumber = it.dotNumber,
                    usDotName = it.carrierName,
                    fleetSize = it.fleetSize,
                    primaryTravelType = EnrollmentFleetTravelTypes.byName[it.travelType],
                    street = it.streetAddress,
                    city = it.city,
                    state = it.state,
                    zipCode = it.zipCode
                )
            },
            verificationInformationId = verification?.id,
            companyDetails = companyDetails?.let {
                EnrollmentCompanyDetails(
                    companyName = it.companyName,
                    streetAddress = it.streetAddress,
                    city = it.city,
                    state = it.state,
                    zipcode = it.zipCode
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
            isAccountCreated = enrollment.accountCreated,
            isPaymentSuccessFul = enrollment.paymentSuccessful,
            isSubmitted = enrollment.confirmEnrollmentSuccessful,
            lastUpdated = enrollment.lastUpdated,
            autoPay = enrollment.autoPay
        )
}
