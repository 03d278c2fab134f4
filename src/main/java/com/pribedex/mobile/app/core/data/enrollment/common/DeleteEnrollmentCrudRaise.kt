package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.Raise
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError

// Non-fatal failures of the block are raised as a common enrollment error.
internal suspend fun deleteEnrollmentCrudRaise(block: suspend Raise<EnrollmentError>.() -> Unit): Either<EnrollmentError, Unit> =
    either {
        catch({ block() }) { e: Throwable ->
            raise(EnrollmentError.EnrollmentCommonError(fromThrowable(e)))
        }
    }
