/*
 * Turns a raw search string into a stream of paginated vehicle results tied to the signed-in user.
 * The user-id lookup, query validation and repository call run in that order inside one flow, and
 * each stage maps its failure to its own VehiclesUseCaseErrors case.
 */
package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentUserIdUseCase
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import com.pribedex.mobile.app.libs.utility.eitherFlow
import com.pribedex.mobile.app.libs.utility.extensions.mapLeft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetVehiclesWithUserDataUseCase @Inject constructor(
    private val repository: VehicleRepository,
    private val validateVehicleQueryUseCase: ValidateVehicleQueryUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
) {
    // Resolves the current user and validates the query, then streams the matching vehicles;
    // the first error raised on the way is emitted as a Left.
    operator fun invoke(query: String): Flow<Either<VehiclesUseCaseErrors, PaginatedList<VehicleWithUserData>>> =
        eitherFlow {
            // Only the first emission of the user-id flow is used; first() suspends until one
            // arrives and throws if that flow completes empty.
            val userId = getCurrentUserIdUseCase()
                .mapLeft { VehiclesUseCaseErrors.GetVehicleSessionFailedError(it) }
                .first()
                .bind()
            // Runs after the user lookup, so a session failure wins over an invalid query; the
            // error keeps the raw query alongside the cause.
            val validQuery = validateVehicleQueryUseCase.validate(query)
                .mapLeft { VehiclesUseCaseErrors.VehicleQueryValidationFailedError(query, it) }
                .bind()
            // Repository errors are wrapped so every Left in the result shares the
            // VehiclesUseCaseErrors type.
            emitAll(
                repository.getVehiclesWithUserData(userId, validQuery)
                    .mapLeft { VehiclesUseCaseErrors.UseCaseVehicleRepositoryError(it) }
            )
        }
}
