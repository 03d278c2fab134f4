package com.pribedex.mobile.tsp.usecases

import com.pribedex.mobile.tsp.data.TspVehicleStatusRepository

/**
 * Implementation of GetTspVehicleStatusUseCase, constructed from a TspVehicleStatusRepository.
 */
internal class DefaultGetTspVehicleStatusUseCase(
    repo: TspVehicleStatusRepository
) : GetTspVehicleStatusUseCase
