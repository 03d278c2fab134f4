/*
 * Completes an enrollment in three steps: it reads the enrollment's vehicles, submits the
 * confirmation, and then saves those vehicles. It stops at the first failure. The work runs in the
 * application scope, so it keeps going even if the caller's scope is cancelled, and the caller
 * awaits the result.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.confirmation

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentConfirmationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data.EnrollmentConfirmation
import com.pribedex.mobile.app.core.domain.vehicle.usecases.SaveEnrollmentVehiclesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class CompleteEnrollmentConfirmationUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
    private val saveVehiclesUseCase: SaveEnrollmentVehiclesUseCase,
    @ApplicationScope private val appScope: CoroutineScope,
) {
    suspend operator fun invoke(
        confirmation: EnrollmentConfirmation
    ): Either<EnrollmentConfirmationError, Unit> =
        appScope.async {
            // Inside either, each bind returns the success value or ends the block with its error.
            // Vehicles are read first, so a failed read means nothing is submitted.
            either {
                // Get vehicles from enrollment flow
                val vehiclesInEnrollment = enrollmentRepository.observeEnrollment(confirmation.enrollmentId)
                    .first()
                    .mapLeft { EnrollmentConfirmationError.EnrollmentVehicleMigrationError(it) }
                    .bind()

                // Submit the confirmation
                enrollmentRepository.submitConfirmation(confirmation).bind()

                // Save the vehicles taken from the enrollment
                saveVehiclesUseCase(vehiclesInEnrollment)
                    .mapLeft { EnrollmentConfirmationError.EnrollmentVehicleMigrationError(it) }
                    .bind()

                // Reached only when all three steps succeed. If saving the vehicles fails, the
                // confirmation has already been submitted and stays that way.
                Unit
            }
        }.await()
}
