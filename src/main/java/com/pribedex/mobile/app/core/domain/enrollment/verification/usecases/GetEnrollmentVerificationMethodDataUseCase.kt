/*
 * Turns an observed enrollment verification into the contact detail the verification uses. invoke
 * watches the verification by id and converts its error into the enrollment error type. For each
 * verification it receives, it switches to watching that enrollment's status. It then maps every
 * enrollment update to phone or email data, based on the verification's method. Errors from either
 * stream are emitted as Left values.
 */
package com.pribedex.mobile.app.core.domain.enrollment.verification.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethodData
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.UUID
import javax.inject.Inject

class GetEnrollmentVerificationMethodDataUseCase @Inject internal constructor(
    private val enrollmentRepository: EnrollmentRepository,
    private val enrollmentVerificationRepository: EnrollmentVerificationRepository,
) {

    /**
     * Each new verification emission cancels the enrollment observation started for the previous
     * one, so output follows the latest verification; the enrollment is looked up by the
     * verification's enrollmentId, not by id.
     */
    operator fun invoke(id: UUID): Flow<Either<EnrollmentError, EnrollmentVerificationMethodData>> {
        return enrollmentVerificationRepository
            .observeVerification(id)
            .mapLeftOf(EnrollmentError::EnrollmentVerificationError)
            .flatMapRightLatest { verification ->
                enrollmentRepository
                    .observeEnrollmentStatus(verification.enrollmentId)
                    .mapRightOf(verification)
            }
    }


    /**
     * Only the error side is converted; a Right verification passes through unchanged.
     */
    private fun Flow<Either<EnrollmentVerificationError, EnrollmentVerification>>.mapLeftOf(
        mapper: (EnrollmentVerificationError) -> EnrollmentError
    ): Flow<Either<EnrollmentError, EnrollmentVerification>> = map { either -> either.mapLeft(mapper) }

    /**
     * Captures the verification, so every later enrollment update is mapped with that same method.
     */
    private fun Flow<Either<EnrollmentError, Enrollment>>.mapRightOf(
        verification: EnrollmentVerification
    ): Flow<Either<EnrollmentError, EnrollmentVerificationMethodData>> {
        return map { either ->
            either.map { enrollment ->
                when (verification.method) {
                    // Only PHONE selects the phone number; any other method value falls back to
                    // the email address.
                    EnrollmentVerificationMethod.PHONE ->
                        EnrollmentVerificationMethodData.PhoneMethod(enrollment.contact.phoneNumber)
                    else ->
                        EnrollmentVerificationMethodData.EmailMethod(enrollment.contact.email)
                }
            }
        }
    }

    // Switches to the transformed flow for each new verification; errors are emitted as they are.
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun Flow<Either<EnrollmentError, EnrollmentVerification>>.flatMapRightLatest(
        transform: suspend (EnrollmentVerification) -> Flow<Either<EnrollmentError, EnrollmentVerificationMethodData>>,
    ): Flow<Either<EnrollmentError, EnrollmentVerificationMethodData>> {
        return flatMapLatest { either ->
            flow<Either<EnrollmentError, EnrollmentVerificationMethodData>> {
                // A Left emits one error and completes this inner flow, so nothing more is emitted
                // until the verification flow sends a new value.
                when (either) {
                    is Either.Left -> emitLeft(either.value)
                    is Either.Right -> emitAll(transform(either.value))
                }
            }
        }
    }
}
