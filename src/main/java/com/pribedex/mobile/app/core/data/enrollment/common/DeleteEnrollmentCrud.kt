/*
 * Runs the caller's block on ioDispatcher and wraps it in an Either; raised errors and caught
 * throwables return as Left, success as Right(Unit).
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import kotlinx.coroutines.withContext

internal suspend fun DefaultEnrollmentRepository.deleteEnrollmentCrud(block: suspend Raise<EnrollmentError>.() -> Unit): Either<EnrollmentError, Unit> =
    withContext(ioDispatcher) {
        deleteEnrollmentCrudRaise(block)
    }
