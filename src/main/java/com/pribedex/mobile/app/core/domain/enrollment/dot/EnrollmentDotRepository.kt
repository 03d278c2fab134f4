/*
 * Declares the data contract for enrollment DOT checks and IFTA records, where each call reports
 * failure as an EnrollmentError on the left of an Either rather than by throwing.
 */
package com.pribedex.mobile.app.core.domain.enrollment.dot

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface EnrollmentDotRepository {

    suspend fun getDotStatus(dotNumber: String, enrollmentId: UUID): Either<EnrollmentError, EnrollmentDotValidation>

    /**
     * Returns a Flow rather than suspending, so callers collect it and may get more than one list
     * result.
     */
    fun getIftasByEnrollmentId(enrollmentId: UUID): Flow<Either<EnrollmentError, List<IftaDetails>>>

    suspend fun addIfta(data: IftaDetails): Either<EnrollmentError, Unit>
}
