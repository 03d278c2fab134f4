/*
 * Asks the repository to load more vehicles for the current user's query, returning Unit or a
 * typed error. Inside the either block, each step's failure is wrapped in its own error variant,
 * and bind stops the block at the first failure.
 */
package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentUserIdUseCase
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors.GetVehicleSessionFailedError
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors.UseCaseVehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors.VehicleQueryValidationFailedError
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class FetchMoreVehiclesUseCase @Inject constructor(
  val repository: VehicleRepository,
  val validateVehicleQueryUseCase: ValidateVehicleQueryUseCase,
  val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
) {

  /**
   * Success carries no data, because the return type is Unit.
   */
  suspend operator fun invoke(
    query: String,
  ): Either<VehiclesUseCaseErrors, Unit> = either {
    // first() reads only the current session value and stops collecting the flow. The session is
    // checked before validation, so an invalid query with no session reports
    // GetVehicleSessionFailedError.
    val userId = getCurrentUserIdUseCase.getCurrentUserId().first()
      .mapLeft { GetVehicleSessionFailedError(it) }.bind()

    // 1. Validate the input data
    val validQuery = validateVehicleQueryUseCase.validate(query)
      .mapLeft { VehicleQueryValidationFailedError(query, it) }
      .bind()

    // 2. Fetch more vehicles
    repository.fetchMoreVehicles(userId, validQuery)
      .mapLeft { UseCaseVehicleRepositoryError(it) }
      .bind()
  }

}
