/*
 * Reads the verification with its enrollment once, taking the first value emitted by the local
 * data source's observation flow for verificationId. The scope argument is unused, and the
 * nullable result is whatever that first emission carries.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationWithEnrollment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.util.UUID

internal class ObserveVerificationWithEnrollmentBlock(
    private val repository: DefaultEnrollmentVerificationRepository,
    private val verificationId: UUID,
) : suspend (CoroutineScope) -> DBEnrollmentVerificationWithEnrollment? {
    override suspend operator fun invoke(scope: CoroutineScope): DBEnrollmentVerificationWithEnrollment? =
        repository.localDataSource.observeVerificationWithEnrollment(verificationId).first()
}
