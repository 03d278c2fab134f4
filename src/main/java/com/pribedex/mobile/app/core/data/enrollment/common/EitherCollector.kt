/*
 * Adapts a flow of Either values to a FlowCollectorRaise. Each value goes from emit to
 * handleEither. A Left is passed on through emitLeft and a Right is dropped, so a nested flow
 * reports only its failures to the outer enrollment collector.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal class EitherCollector<T>(
    private val raise: FlowCollectorRaise<EnrollmentError, Enrollment>
) : FlowCollector<Either<EnrollmentError, T>> {
    /**
     * The only entry point; it holds no state and writes nothing but errors into the wrapped
     * raise.
     */
    override suspend fun emit(value: Either<EnrollmentError, T>) {
        raise.handleEither(value)
    }

    // Only errors are forwarded; successful values are ignored.
    private suspend fun FlowCollectorRaise<EnrollmentError, Enrollment>.handleEither(
        either: Either<EnrollmentError, T>
    ) {
        either.onLeft { emitLeft(it) }
    }
}
