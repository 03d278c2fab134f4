/*
 * Validates an enrollment contact, then either updates an existing enrollment or registers a new
 * one behind a reCAPTCHA check, and returns the enrollment id. Every step yields an Either, and
 * inside the either block each bind stops at the first failure, wrapped in its own
 * EnrollmentRegistrationError case. A non-null updateId selects the patch path; null selects
 * registration.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentUpdate
import com.pribedex.mobile.app.core.domain.enrollment.common.models.ValidEnrollmentUpdate
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.registration.GetEnrollmentContactUseCase
import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import com.pribedex.mobile.app.core.domain.recaptcha.RecaptchaToken
import com.pribedex.mobile.app.core.recaptcha.service.RecaptchaService
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import javax.inject.Inject

class CreateOrUpdateEnrollmentUseCase @Inject constructor(
    private val validateContact: ValidateEnrollmentContactUseCase,
    private val getContact: GetEnrollmentContactUseCase,
    private val enrollmentRepository: EnrollmentRepository,
    private val enrollmentVerificationRepository: EnrollmentVerificationRepository,
    private val recaptchaService: RecaptchaService,
) {
    suspend operator fun invoke(
        updateId: UUID?,
        update: EnrollmentUpdate
    ): Either<EnrollmentRegistrationError, EnrollmentId> = either {

        val offeringId = update.offeringId

        // Validation runs before any repository or reCAPTCHA call, so an invalid contact fails
        // without side effects, and both paths use only the validated contact.
        val validContact = validateContact.validate(update.contact)
            .mapLeft(EnrollmentRegistrationError::EnrollmentRegistrationInvalidEnrollmentContactError)
            .bind()

        if (updateId != null) {
            // getOrNull turns failed emissions into null, which filterNotNull drops, so this
            // suspends until the first successful contact arrives instead of failing.
            val existingContact = getContact(updateId)
                .mapLatest { it.getOrNull() }
                .filterNotNull()
                .first()

            // The stored contact was read before this patch, so the comparison below sees the old
            // values against the new ones.
            enrollmentRepository.patchEnrollment(
                updateId,
                ValidEnrollmentUpdate(offeringId, validContact)
            ).bind()

            // A changed email or phone number requires a new verification
            if (existingContact.email != validContact.validEmail || existingContact.phoneNumber != validContact.validPhoneNumber) {
                // Only the first verification emission is awaited; a Left here fails the call even
                // though the patch has already been applied.
                enrollmentVerificationRepository.observeVerification(updateId)
                    .first()
                    .mapLeft(EnrollmentRegistrationError::EnrollmentRegistrationVerificationError)
                    .bind()
            }

            EnrollmentId(updateId)
        } else {
            // A token must be obtained first; if this fails, registration is never attempted.
            val token = recaptchaService.execute("ENROLLMENT_USER_REGISTRATION", 10000)
                .mapLeft(EnrollmentRegistrationError::EnrollmentRegistrationRecaptchaError)
                .map { RecaptchaToken(it.value) }
                .bind()

            // The returned id comes from the repository response, not from the input.
            enrollmentRepository.registerEnrollment(
                ValidEnrollmentUpdate(offeringId, validContact),
                token.value
            )
                .map { body ->
                    EnrollmentId(body.value)
                }.bind()
        }
    }
}
