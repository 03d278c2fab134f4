/*
 * Wraps a Raise-based block as a suspend function of CoroutineScope that returns an Either, so it
 * fits where such a function is expected.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.core.raise.Raise
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import kotlinx.coroutines.CoroutineScope

class ImportantCrudRaise(
    private val block: suspend (Raise<EnrollmentVerificationError>) -> Unit,
) : suspend (CoroutineScope) -> Either<EnrollmentVerificationError, Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Either<EnrollmentVerificationError, Unit> = either {
        catch({ block(this) }) {
            raise(EnrollmentVerificationError.EnrollmentVerificationCommonError(fromThrowable(it)))
        }
    }
}
