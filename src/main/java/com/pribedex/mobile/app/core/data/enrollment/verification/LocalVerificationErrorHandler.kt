/*
 * Turns a thrown error into emissions on a verification result flow. The caller's handler runs
 * inside a nested cold flow that `emitRaised` drives, and `emitAll` forwards everything it emits
 * to this collector.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Either<EnrollmentVerificationError, EnrollmentVerification>>.handleLocalVerificationError(
    error: Throwable,
    handler: suspend FlowCollectorRaise<EnrollmentVerificationError, EnrollmentVerification>.(Throwable) -> Unit,
) {
    // The handler runs only when `emitAll` collects this cold flow. Its emissions and any raised
    // Left therefore reach this collector in order, in the same coroutine, before the function
    // returns.
    val raised = flow<Either<EnrollmentVerificationError, EnrollmentVerification>> { emitRaised(error, handler) }
    emitAll(raised)
}
