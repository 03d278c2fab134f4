/*
 * Gives callers an Either of an enrollment error or the result of a block that raises enrollment
 * errors, with the work moved off the caller's coroutine context.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import kotlinx.coroutines.withContext

// Runs importantCrud on the repository's IO dispatcher.
internal suspend inline fun <A> DefaultEnrollmentRepository.storeVehiclesCrud(noinline block: suspend Raise<EnrollmentError>.() -> A): Either<EnrollmentError, A> =
    withContext(ioDispatcher) {
        importantCrud(block)
    }
