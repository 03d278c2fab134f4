package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import kotlinx.coroutines.withContext

context(raise: Raise<EnrollmentVehicleError>)
/**
 * Runs lookupVinInformation on the repository's dispatcher, so callers can invoke this from any
 * coroutine context.
 */
internal suspend operator fun DefaultEnrollmentRepository.invoke(vin: String): EnrollmentDecodedVinInformation =
    withContext(dispatcher) { lookupVinInformation(vin) }
