package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.common.dtos.E164PhoneNumber
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.ValidEnrollmentUpdate
import java.time.LocalDateTime
import java.util.UUID

/**
 * enrollmentId comes from the caller and becomes the record's id; contact fields come from the
 * validated update.
 */
internal suspend fun DefaultEnrollmentRepository.upsertEnrollmentBlock(
    newEnrollment: ValidEnrollmentUpdate,
    enrollmentId: UUID,
) {
    // Every new record starts unenrolled, with autoPay, editing and initial SMS flags false, and
    // its last auto-payment date set to now.
    localDataSource.insertEnrollment(
        DBEnrollment(
            id = enrollmentId,
            offeringId = newEnrollment.offeringId,
            firstName = newEnrollment.validContact.validGivenName.value,
            lastName = newEnrollment.validContact.validFamilyName.value,
            emailAddress = newEnrollment.validContact.validEmail,
            phoneNumber = E164PhoneNumber(newEnrollment.validContact.validPhoneNumber),
            optIntoMarketing = newEnrollment.validContact.optIntoMarketing,
            isEnrolled = false,
            autoPayIsEnrolled = false,
            personalInfoREEditable = false,
            lastAutoPaymentInfoUpdateDate = LocalDateTime.now().toString(),
            initialSMSSentAlready = false
        )
    )
}
