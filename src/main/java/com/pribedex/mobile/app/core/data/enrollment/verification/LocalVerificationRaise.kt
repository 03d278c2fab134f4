/*
 * Gives an error handler both a raise scope and a flow collector. It can emit results directly or
 * raise an `EnrollmentVerificationError`, and a raised error is turned into a single Left
 * emission.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

// Runs the handler in a raise context and emits a raised error as Left.
internal suspend fun FlowCollector<Either<EnrollmentVerificationError, EnrollmentVerification>>.emitRaised(
    error: Throwable,
    handler: suspend FlowCollectorRaise<EnrollmentVerificationError, EnrollmentVerification>.(Throwable) -> Unit,
) {
    // `FlowCollectorRaise` pairs the `either` block's Raise with this collector. A raise ends the
    // handler early and becomes the block's Left result.
    val raiseResult = either {
        FlowCollectorRaise(this, this@emitRaised).handler(error)
    }
    // A Right result means the handler finished without raising, so nothing more is emitted.
    // Anything the handler emitted before raising has already gone out ahead of the Left.
    if (raiseResult is Either.Left) {
        emitLeft(raiseResult.value)
    }
}
