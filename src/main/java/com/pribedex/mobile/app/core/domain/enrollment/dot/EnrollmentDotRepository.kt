package com.pribedex.mobile.app.core.domain.enrollment.dot

import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface EnrollmentDotRepository {

    /**
     * Returns null as well as possibly EnrollmentDotValidation.EMPTY, so callers must handle null
     * separately.
     */
    suspend fun getDotStatus(dotNumber: String, enrollmentId: UUID): EnrollmentDotValidation?

    fun getIftasByEnrollmentId(enrollmentId: UUID): Flow<List<IftaDetails>>

    suspend fun addIfta(data: IftaDetails): IftaDetails
}
