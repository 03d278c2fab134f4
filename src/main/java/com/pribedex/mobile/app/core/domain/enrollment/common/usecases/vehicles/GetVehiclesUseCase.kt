/*
 * Observes one enrollment's status as a flow and reshapes each emission into its vehicle list. The
 * inner map transforms the value held by each emitted result, so no separate error handling
 * happens here.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import kotlinx.coroutines.flow.map
import java.util.UUID
import javax.inject.Inject

class GetVehiclesUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    operator fun invoke(id: UUID) = enrollmentRepository.observeEnrollmentStatus(id).map { result ->
        result.map {
            val yourVehicles = it.yourVehicles
            val vehicles = yourVehicles?.vehicles ?: emptyList()
            // Hand-added vehicles come first, then newer createdAt within each group. For example,
            // manual A (createdAt 1) and imported B (createdAt 5) order as A, B. An empty or
            // missing list returns yourVehicles unchanged, which may be null.
            if (vehicles.isEmpty()) yourVehicles else yourVehicles?.let { vehicle -> vehicle.copy(
                vehicles = vehicles.sortedWith(
                    compareByDescending<EnrollmentVehicle> { it.manuallyAdded }.thenByDescending { it.createdAt }
                )
            ) }
        }
    }
}
