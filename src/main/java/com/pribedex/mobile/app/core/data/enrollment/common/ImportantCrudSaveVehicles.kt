/*
 * Wraps a repository operation in an Either. A value returned by the block becomes Right, and a
 * raised error or a thrown non-fatal exception becomes Left.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.Raise
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError

// Runs the block, turning any non-fatal exception into an enrollment error.
internal suspend fun <T> DefaultEnrollmentRepository.importantCrudSaveVehicles(
    function: suspend Raise<EnrollmentError>.() -> T
): Either<EnrollmentError, T> {
    // Errors raised inside the block pass through catch unchanged. Fatal exceptions and
    // cancellation are rethrown rather than converted.
    return either {
        catch({ function() }) { exception ->
            raise(
                EnrollmentError.EnrollmentCommonError(
                    fromThrowable(exception)
                )
            )
        }
    }

}
