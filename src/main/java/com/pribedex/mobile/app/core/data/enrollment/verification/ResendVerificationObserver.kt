/*
 * Reads a single current verification result for an id from the repository's observed flow.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * `first()` suspends until the flow emits once and then cancels collection. It throws
 * `NoSuchElementException` if the flow completes without emitting.
 */
internal suspend fun DefaultEnrollmentVerificationRepository.firstVerification(
    id: UUID,
): Either<EnrollmentVerificationError, EnrollmentVerification> =
    observeVerification(id).first()
