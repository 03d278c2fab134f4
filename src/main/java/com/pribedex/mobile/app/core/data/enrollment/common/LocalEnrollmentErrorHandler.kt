/*
 * Turns a throwable into enrollment results by running a caller-supplied handler that can emit
 * values or raise a typed error.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Runs the handler in a raise scope and emits a raised error as a Left.
internal suspend inline fun FlowCollector<Either<EnrollmentError, Enrollment>>.handleLocalEnrollmentError(
    error: Throwable,
    noinline handler: suspend FlowCollectorRaise<EnrollmentError, Enrollment>.(cause: Throwable) -> Unit,
) {
    // The new flow gives the handler its own collector, this@flow, and emitAll forwards whatever
    // it emits downstream.
    emitAll(flow<Either<EnrollmentError, Enrollment>> {
        either<EnrollmentError, Unit> {
            // The either scope is passed in with the collector, so a raise inside the handler ends
            // the block with a Left instead of escaping.
            FlowCollectorRaise(this, this@flow).handler(error)
        }.onLeft {
            // When the block finishes normally it yields Right(Unit) and adds nothing, so only a
            // raised error is emitted, as a Left.
            emitLeft(it)
        }
    })
}
