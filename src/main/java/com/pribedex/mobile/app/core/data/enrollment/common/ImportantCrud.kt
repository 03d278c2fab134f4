package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import kotlinx.coroutines.withContext

internal suspend inline fun DefaultEnrollmentRepository.importantCrud(
	noinline block: suspend Raise<EnrollmentVehicleError>.() -> Unit,
): Either<EnrollmentVehicleError, Unit> = withContext(ioDispatcher) {
	either {
		// raise throws a CancellationException subtype, which nonFatalOrThrow rethrows, so errors
		// raised in block reach either unchanged.
		try {
			block()
		} catch (e: Throwable) {
			// Fatal throwables are rethrown, the rest become a vehicle error
			e.nonFatalOrThrow()

			raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(e.fromThrowable()))
		}
	}
}
