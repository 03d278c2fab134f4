package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentUserIdUseCase
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class PinVehicleUseCase @Inject constructor(
	private val repository: VehicleRepository,
	private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
) {
	/**
	 * Pin or Unpin a vehicle.
	 *
	 * @param vehicleId The ID of the vehicle to pin or unpin
	 * @param pinned True to pin the vehicle, false to unpin it
	 * @return Unit on success or a [VehiclesUseCaseErrors] error
	 */
	suspend operator fun invoke(vehicleId: String, pinned: Boolean): Either<VehiclesUseCaseErrors, Unit> =
		either {
			// Only the first emission of the session flow is read. A session failure is raised
			// here, so neither pin nor unpin runs. An empty flow makes first() throw instead.
			val userId =
				getCurrentUserIdUseCase.getCurrentUserId()
					.map { sessionResult ->
						sessionResult.mapLeft {
							VehiclesUseCaseErrors.GetVehicleSessionFailedError(it)
						}
					}
					.first()
					.bind()

			val result =
				if (pinned) {
					// Pin the vehicle
					repository.pinVehicle(
						vehicleId = vehicleId,
						userId = userId,
					)
				} else {
					// Unpin the vehicle
					repository.unpinVehicle(
						vehicleId = vehicleId,
						userId = userId,
					)
				}

			// Repository failures are wrapped so callers only handle the VehiclesUseCaseErrors
			// type.
			result.mapLeft {
				VehiclesUseCaseErrors.UseCaseVehicleRepositoryError(it)
			}.bind()
		}
}
