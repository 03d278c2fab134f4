/*
 * Works out which enrollment step to show from one snapshot of the enrollment status, reading the
 * current session and the verification record only when earlier checks fail. The checks run from
 * the latest step backwards, so the first match wins. A failed status read makes the whole result
 * a Left, while session and verification failures only steer which step is chosen.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationStatus
import com.pribedex.mobile.app.core.domain.enrollment.verification.usecases.GetEnrollmentVerificationUseCase
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import kotlinx.coroutines.flow.first
import java.util.UUID
import javax.inject.Inject

class GetCurrentEnrollmentStepUseCase @Inject constructor(
   val repository: EnrollmentRepository,
   val enrollmentVerificationUseCase: GetEnrollmentVerificationUseCase,
   val currentSessionUseCase: GetCurrentSessionUseCase,
) {
   suspend fun resolveCurrentStep(enrollmentId: UUID): Either<EnrollmentError, EnrollmentStep> = either {
      // first() takes only the current value, and bind() ends the either block early with the
      // repository's EnrollmentError.
      val enrollment = this@GetCurrentEnrollmentStepUseCase.repository.observeEnrollmentStatus(enrollmentId).first().bind()

      when {
         enrollment.paymentSuccessful -> EnrollmentStep.CONFIRMATION
         enrollment.yourVehicles != null -> EnrollmentStep.PAYMENT
         enrollment.companyDetails != null -> EnrollmentStep.VEHICLES

         // This means that the Company Details need to be submitted, but account creation also happened.
         this@GetCurrentEnrollmentStepUseCase.currentSessionUseCase.sessionRepository.observeSession().first() is Either.Right -> EnrollmentStep.COMPANY_DETAILS
         // This check is reached only when there is no valid session, so an already-created
         // account sends the user to log in.
         enrollment.accountCreated -> EnrollmentStep.LOGIN

         // At this point, the step is fleet info, verification or password
         enrollment.enrollmentVerificationId != null -> {
            val verification = this@GetCurrentEnrollmentStepUseCase.enrollmentVerificationUseCase.enrollmentVerificationRepository.observeVerification(enrollment.enrollmentVerificationId.value).first()
            // A failed or missing verification read gives a null status, which counts as pending;
            // for example, a Left result yields VERIFICATION.
            when (verification.getOrNull()?.status) {
               null, EnrollmentVerificationStatus.PENDING -> EnrollmentStep.VERIFICATION
               else -> EnrollmentStep.PASSWORD
            }
         }
         // Fleet info is saved but there is no verification id yet, so verification has not
         // started.
         enrollment.fleetInfo != null -> EnrollmentStep.VERIFICATION
         else -> EnrollmentStep.FLEET
      }
   }
}
