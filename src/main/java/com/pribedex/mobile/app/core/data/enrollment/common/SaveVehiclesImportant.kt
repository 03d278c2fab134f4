/*
 * Runs the vehicles error-wrapping block on ioDispatcher and returns its Either of EnrollmentError
 * or Unit unchanged.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import kotlinx.coroutines.withContext

internal suspend fun DefaultEnrollmentRepository.saveVehiclesImportant(
    function: suspend Raise<EnrollmentError>.() -> Unit
) =
    withContext(ioDispatcher) {
        importantCrudSaveVehicles(function)
    }
