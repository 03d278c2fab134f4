package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ImportantCrudBlock(
    private val repository: DefaultEnrollmentVerificationRepository,
    private val block: suspend (Raise<EnrollmentVerificationError>) -> Unit,
) : suspend (CoroutineScope) -> Either<EnrollmentVerificationError, Unit> {
    /**
     * Runs the whole block on the repository's CRUD dispatcher, so both raised errors and thrown
     * exceptions come back as one Either.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Either<EnrollmentVerificationError, Unit> =
        withContext(repository.crudDispatcher) { ImportantCrudRaise(block)(scope) }
}
