/*
 * Reduces the repository's enrollment status stream for one id to just the contact. Either.map
 * replaces only the right side of each emitted result with that status's contact, so an
 * EnrollmentError on the left passes through untouched.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.registration

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.UUID
import javax.inject.Inject

/**
 * Holds no state of its own, so each invoke builds a new mapped flow over the repository's flow.
 */
class GetEnrollmentContactUseCase @Inject constructor(private val enrollmentRepository: EnrollmentRepository) {

    /**
     * Called as useCase(id). Each emitted item is either an EnrollmentError (left) or the
     * EnrollmentContact (right).
     */
    operator fun invoke(id: UUID): Flow<Either<EnrollmentError, EnrollmentContact>> =
        enrollmentRepository.observeEnrollmentStatus(id).map { result -> result.map { it.contact } }
}
