/*
 * Runs a suspending block that may raise an EnrollmentVehicleError on the repository's I/O
 * dispatcher and returns the outcome as an Either. A raised error becomes Left and a normal return
 * becomes Right. A non-fatal exception thrown by the block becomes a Left common error built from
 * that throwable.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import kotlinx.coroutines.withContext

internal class ImportantCrudBlock(
    private val repository: DefaultEnrollmentRepository,
    private val block: suspend Raise<EnrollmentVehicleError>.() -> EnrollmentDecodedVinInformation
) {
    /**
     * Each call runs the block again, and nothing is cached between calls.
     */
    suspend operator fun invoke(): Either<EnrollmentVehicleError, EnrollmentDecodedVinInformation> =
        withContext(repository.ioDispatcher) {
            either {
                try {
                    block()
                } catch (e: Throwable) {
                    // Fatal errors and raised errors are rethrown; anything else becomes a common error
                    e.nonFatalOrThrow()
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(fromThrowable(e)))
                }
            }
        }
}
