package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import kotlinx.coroutines.withContext

/**
 * Runs [block] on [ioDispatcher]; non-fatal exceptions it throws become an [EnrollmentError.EnrollmentCommonError].
 */
internal suspend fun <T> DefaultEnrollmentRepository.importantCrud(
    block: suspend Raise<EnrollmentError>.() -> T,
): Either<EnrollmentError, T> = withContext(ioDispatcher) { importantCrudRaise(block) }
