/*
 * Runs a caller-supplied block on ioDispatcher and returns an Either: raised EnrollmentErrors and
 * caught throwables come back as Left, success as Right(Unit).
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import kotlinx.coroutines.withContext

internal suspend fun DefaultEnrollmentRepository.deleteAllIncompleteEnrollmentsCrud(block: suspend Raise<EnrollmentError>.() -> Unit): Either<EnrollmentError, Unit> =
    withContext(ioDispatcher) {
        deleteAllIncompleteEnrollmentsCrudRaise(block)
    }
