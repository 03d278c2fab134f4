package com.pribedex.mobile.tsp.usecases

import com.pribedex.mobile.tsp.models.TspVehicleStatus
import kotlinx.coroutines.flow.Flow

/**
 * DefaultGetTspVehicleStatusUseCase implements it. A null status means no VIN is known.
 */
interface GetTspVehicleStatusUseCase {
    operator fun invoke(): Flow<TspVehicleStatus?>
}
