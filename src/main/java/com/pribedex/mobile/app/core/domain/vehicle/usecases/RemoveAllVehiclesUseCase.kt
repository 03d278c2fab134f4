package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import javax.inject.Inject

class RemoveAllVehiclesUseCase @Inject constructor(
	private val repository: VehicleRepository,
) {
	/**
	 * Remove all vehicles from the repository
	 *
	 * @return Unit on success or a [VehicleRepositoryError] error
	 */
	suspend operator fun invoke(): Either<VehicleRepositoryError, Unit> = either {
		// Repository errors are returned unwrapped, so callers see VehicleRepositoryError directly
		// rather than a use-case error.
		repository.clear().bind()
	}
}
