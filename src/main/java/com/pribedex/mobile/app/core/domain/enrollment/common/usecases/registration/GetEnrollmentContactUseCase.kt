package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.registration

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import kotlinx.coroutines.flow.Flow

class GetEnrollmentContactUseCase(private val enrollmentRepository: EnrollmentRepository) {

    /**
     * Called as useCase(). Each emitted item is either an EnrollmentError (left) or the
     * EnrollmentContact (right).
     */
    operator fun invoke(): Flow<Either<EnrollmentError, EnrollmentContact>> = throw NullPointerException()
}
