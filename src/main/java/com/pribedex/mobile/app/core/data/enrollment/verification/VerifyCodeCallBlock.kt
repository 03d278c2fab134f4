/*
 * Sends a verification code to the remote data source for the enrollment tied to the stored
 * verification. The call first waits on the repository's network monitor. It then builds the
 * request from the verification's method and the enrollment's contact data and returns the remote
 * call's Either, with failure as CallError, unchanged. Nothing here maps errors or touches local
 * storage.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationMethod
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationWithEnrollment
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiVerifyEnrollmentVerificationRequest
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiVerifyEnrollmentVerificationResponse
import kotlinx.coroutines.CoroutineScope

internal class VerifyCodeCallBlock(
  private val repository: DefaultEnrollmentVerificationRepository,
  private val verificationWithEnrollment: DBEnrollmentVerificationWithEnrollment,
  private val code: String
) : suspend (CoroutineScope) -> Either<CallError, ApiVerifyEnrollmentVerificationResponse> {

  override suspend operator fun invoke(scope: CoroutineScope): Either<CallError, ApiVerifyEnrollmentVerificationResponse> {
    // Waits on the repository's network monitor before any request is built or sent.
    RemoteDataSourceUtils.awaitHasInternet(repository.networkMonitor)
    // The id sent is the verification's enrollmentId, and code is passed exactly as given, with no
    // trimming or checks here.
    return repository.remoteDataSource.checkVerificationCode(
      verificationWithEnrollment.verification.enrollmentId,
      ApiVerifyEnrollmentVerificationRequest(
        phoneNumber = when (verificationWithEnrollment.verification.method) {
          // The request carries exactly one contact. A PHONE verification sends the enrollment's
          // phone value as NationalPhoneNumberDigits with a null email. An EMAIL verification
          // sends the enrollment's email with a null phone number.
          DBEnrollmentVerificationMethod.PHONE -> NationalPhoneNumberDigits(verificationWithEnrollment.enrollment.phoneNumber.value)
          DBEnrollmentVerificationMethod.EMAIL -> null
        },
        email = when (verificationWithEnrollment.verification.method) {
          DBEnrollmentVerificationMethod.PHONE -> null
          DBEnrollmentVerificationMethod.EMAIL -> verificationWithEnrollment.enrollment.email
        },
        code = code
      )
    )
  }
}
