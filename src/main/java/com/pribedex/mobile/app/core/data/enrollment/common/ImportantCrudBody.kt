/*
 * Runs a suspending Raise block inside either and turns any thrown failure into the caller's error
 * type E by way of CommonError.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.common.models.CommonError

internal suspend inline fun <E, A> importantCrudBody(
    crossinline onCommonError: (CommonError) -> E,
    noinline block: suspend Raise<E>.() -> A,
) = either {
    // Non-fatal failures of the block are raised as errors instead of thrown.
    try {
        block()
    } catch (throwable: Throwable) {
        // nonFatalOrThrow rethrows fatal throwables and cancellations, so raised errors and
        // coroutine cancellation pass through without being mapped.
        raise(onCommonError(fromThrowable(throwable.nonFatalOrThrow())))
    }
}
