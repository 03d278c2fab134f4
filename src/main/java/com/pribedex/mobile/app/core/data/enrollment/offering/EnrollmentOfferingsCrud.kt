/*
 * Runs offering work inside Arrow's either, giving Right Unit when the block finishes and Left
 * with an error otherwise.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError

// Runs the block, turning any non-fatal exception into a raised common error.
internal suspend fun enrollmentOfferingsCrud(block: suspend Raise<EnrollmentOfferingsError>.() -> Unit) =
    either {
        try {
            block()
        } catch (e: Throwable) {
            // This rethrows fatal errors and coroutine cancellation, which lets a raise from
            // inside the block reach either unchanged instead of being rewrapped as a common
            // error.
            e.nonFatalOrThrow()
            raise(
                EnrollmentOfferingsError.EnrollmentOfferingsCommonError(
                    error = fromThrowable(
                        cause = e
                    )
                )
            )
        }
    }
