/*
 * Sends fleet information for one enrollment to the repository in a single suspending call.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import java.util.UUID

open class PostFleetDataUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    /**
     * The return type is inferred from updateFleetInformation, so it changes if that method's
     * signature does.
     */
    suspend fun postFleetData(id: UUID, fleetInformation: EnrollmentFleetInformation) =
        enrollmentRepository.updateFleetInformation(id, fleetInformation)
}
