/*
 * Builds the remote upsert-enrollment request from a validated enrollment update and sends it
 * through the repository's remote data source. The offering id becomes a one-element offerings
 * list, and the validated contact fields fill the contact DTO together with the optional
 * enrollmentId.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.ApiUpsertEnrollmentRequest
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.contact.ApiEnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.common.models.ValidEnrollmentUpdate
import java.util.UUID

/**
 * createdApiId goes in as the recaptchaToken argument. The phone number is wrapped as
 * NationalPhoneNumberDigits, and the other contact values are passed as they are.
 */
internal suspend fun DefaultEnrollmentRepository.upsertEnrollmentRequest(
    update: ValidEnrollmentUpdate,
    createdApiId: String?,
    enrollmentId: UUID?,
) = remoteDataSource.upsertEnrollment(
    recaptchaToken = createdApiId,
    body = ApiUpsertEnrollmentRequest(
            offerings = listOf(update.offeringId.value),
            contact = ApiEnrollmentContact(
                enrollmentId = enrollmentId,
                givenName = update.validContact.validGivenName.value,
                familyName = update.validContact.validFamilyName.value,
                email = update.validContact.validEmail,
                phoneNumber = NationalPhoneNumberDigits(
                    update.validContact.validPhoneNumber
                ),
                optIntoMarketing = update.validContact.optIntoMarketing,
            ),
        ),
    )
