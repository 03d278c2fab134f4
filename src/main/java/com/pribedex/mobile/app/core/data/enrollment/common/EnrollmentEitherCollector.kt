/*
 * Adapts a flow collector for Either values so that only failures go on to the wrapped
 * FlowCollectorRaise, which receives each Left value through emitLeft, while every Right value is
 * dropped.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentEitherCollector<T>(
    private val raise: FlowCollectorRaise<EnrollmentError, *>
) : FlowCollector<Either<EnrollmentError, T>> {

    override suspend fun emit(value: Either<EnrollmentError, T>) {
        // The when covers both Either cases, so it needs no else branch.
        when (value) {
            is Either.Left -> raise.emitLeft(value.value)
            is Either.Right -> {} // ignore right values
        }
    }
}
