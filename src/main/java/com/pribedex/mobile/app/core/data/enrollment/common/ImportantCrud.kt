/*
 * Wraps enrollment operations in Arrow either blocks so that failures come back as typed errors.
 * importantVehicleCrud and importantCrudBlock catch exceptions inline: fatal throwables are
 * rethrown, and any other exception is mapped by fromThrowable and raised as the matching common
 * error. The repository extensions first switch to ioDispatcher, while importantCrudBlock stays on
 * the caller's context.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import kotlinx.coroutines.withContext
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentConfirmationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.common.models.CommonError

internal suspend inline fun DefaultEnrollmentRepository.importantVehicleCrud(
	noinline block: suspend Raise<EnrollmentVehicleError>.() -> Unit,
): Either<EnrollmentVehicleError, Unit> = withContext(ioDispatcher) {
	either {
		try {
			block()
		} catch (e: Throwable) {
			// Fatal throwables are rethrown, the rest become a vehicle error
			e.nonFatalOrThrow()

			raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(e.fromThrowable()))
		}
	}
}

internal suspend inline fun DefaultEnrollmentRepository.importantConfirmationCrud(
    noinline block: suspend Raise<EnrollmentConfirmationError>.() -> Unit,
): Either<EnrollmentConfirmationError, Unit> = withContext(ioDispatcher) {
    // The only work done here is moving to ioDispatcher before runImportantCrud runs block.
    runImportantCrud(block)
}

// Runs the block, turning non-fatal exceptions into an EnrollmentCommonError.
internal suspend inline fun <A> importantCrudBlock(noinline block: suspend Raise<EnrollmentError>.() -> A): Either<EnrollmentError, A> =
    either {
        try {
            block()
        } catch (e: Throwable) {
            // nonFatalOrThrow treats CancellationException as fatal, and Arrow's raise is built on
            // it. A raise from block is therefore rethrown here and reaches either instead of
            // being remapped, and coroutine cancellation still propagates.
            e.nonFatalOrThrow()
            raise(EnrollmentError.EnrollmentCommonError(e.fromThrowable()))
        }
    }

/**
 * Runs [block] on [ioDispatcher]; non-fatal exceptions it throws become an [EnrollmentError.EnrollmentCommonError].
 */
internal suspend fun <T> DefaultEnrollmentRepository.importantCrud(
    block: suspend Raise<EnrollmentError>.() -> T,
): Either<EnrollmentError, T> = withContext(ioDispatcher) { importantCrudRaise(block) }

internal suspend inline fun <E, A> DefaultEnrollmentRepository.importantCrud(
    crossinline onCommonError: (CommonError) -> E,
    noinline block: suspend Raise<E>.() -> A,
) = withContext(ioDispatcher) {
    // onCommonError lets the caller pick its own error type E for common errors, and it is
    // forwarded together with block.
    importantCrudBody(
        onCommonError = onCommonError,
        block = block,
    )
}
