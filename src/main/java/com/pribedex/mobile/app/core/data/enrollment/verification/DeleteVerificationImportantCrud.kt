/*
 * Runs a DeleteVerificationRaise on the repository's IO dispatcher and returns the outcome as an
 * Either instead of throwing. Arrow's either builder supplies the Raise context that the wrapped
 * call needs. catch turns any non-fatal Throwable into a Left holding a common verification error.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import kotlinx.coroutines.withContext

internal class DeleteVerificationImportantCrud(
    private val repository: DefaultEnrollmentVerificationRepository,
    private val function: DeleteVerificationRaise,
) {
    suspend operator fun invoke(): Either<EnrollmentVerificationError, Unit> =
        withContext(repository.ioDispatcher) {
            either {
                // Non-fatal exceptions become a common verification error.
                catch({
                    // The wrapped call switches to repository.dispatcher itself, so that context
                    // nests inside ioDispatcher.
                    function()
                }) { error: Throwable ->
                    raise(
                        EnrollmentVerificationError.EnrollmentVerificationCommonError(
                            fromThrowable(error)
                        )
                    )
                }
            }
        }
}
