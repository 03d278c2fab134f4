/*
 * Trims surrounding whitespace from a vehicle query and wraps it as Valid; the Nothing error type
 * means it never fails.
 */
package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.common.Valid
import javax.inject.Inject

class ValidateVehicleQueryUseCase @Inject constructor() {
    fun validate(query: String): Either<Nothing, Valid<String>> = either { Valid(query.trim()) }
}
