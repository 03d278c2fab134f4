package com.pribedex.mobile.tsp.usecases

/**
 * Declares no members; DefaultGetTspVehicleStatusUseCase implements it.
 */
interface GetTspVehicleStatusUseCase
