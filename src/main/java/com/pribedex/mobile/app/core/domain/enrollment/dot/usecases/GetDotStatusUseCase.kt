/*
 * Gives the domain layer one entry point for DOT status lookups, delegating straight to the
 * injected repository.
 */
package com.pribedex.mobile.app.core.domain.enrollment.dot.usecases

import com.pribedex.mobile.app.core.domain.enrollment.dot.EnrollmentDotRepository
import javax.inject.Inject
import java.util.UUID

open class GetDotStatusUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentDotRepository
) {
    /**
     * Passes both arguments unchanged and returns the repository's Either, so errors reach the
     * caller as EnrollmentError values.
     */
    suspend fun getDotStatus(dotNumber: String, enrollmentId: UUID) =
        enrollmentRepository.getDotStatus(dotNumber, enrollmentId)
}
