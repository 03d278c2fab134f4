package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

/**
 * Runs [recoverFn] for [cause] inside a new flow and emits everything that flow emits.
 *
 * [recoverFn] receives a [FlowCollectorRaise] that can emit values downstream or raise an
 * [EnrollmentOfferingsError]. A raised error is emitted as a left value; nothing more is
 * emitted when [recoverFn] completes without raising.
 *
 * @param cause The failure to recover from.
 * @param recoverFn The recovery function.
 *
 * @see emitAll
 */
suspend fun FlowCollector<Either<EnrollmentOfferingsError, EnrollmentOffering>>.emitRecoveredOffering(
    cause: Throwable,
    recoverFn: suspend FlowCollectorRaise<EnrollmentOfferingsError, EnrollmentOffering>.(Throwable) -> Unit,
) {
    emitAll(
        flow {
            // Values emitted before a raise have already gone downstream; the raise only stops the
            // rest of recoverFn.
            val result = either {
                // The Raise scope is paired with the inner flow's collector, so recoverFn's values
                // reach downstream through this flow.
                FlowCollectorRaise(this, this@flow).recoverFn(cause)
            }
            // A right result carries Unit, so only an error adds anything.
            if (result is Either.Left) {
                emitLeft(result.value)
            }
        }
    )
}
