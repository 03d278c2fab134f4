/*
 * Reduces one collection run to an Either inside a fresh untraced raise scope, then talks to the
 * collector only after that scope is closed. The file-level suppression is what allows use of
 * Arrow's non-public raise members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.DefaultRaise
import arrow.core.raise.RaiseCancellationException
import arrow.core.raise.raisedOrRethrow
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

class GetLocalRaiseBlock {
    /**
     * Runs the collection in a raise scope; a raised value is emitted to [collector] as a left value.
     */
    suspend fun collect(collector: FlowCollector<Either<Any, Any>>) {
        val raise = DefaultRaise(false)
        val either: Either<Any, Any> = try {
            val flowCollector = FlowCollectorRaise(raise, collector)
            TODO()
            raise.complete()
            Either.Right(Unit)
        } catch (e: RaiseCancellationException) {
            // raisedOrRethrow yields the value only when this raise threw it. A raise from another
            // scope is rethrown.
            raise.complete()
            Either.Left(e.raisedOrRethrow<Any>(raise))
        } catch (e: Throwable) {
            raise.complete()
            // Fatal throwables are rethrown unchanged, and non-fatal ones propagate to the caller.
            throw e.nonFatalOrThrow()
        }
        // The emission is outside the try, so a failure in the collector is never mistaken for a
        // raise.
        when (either) {
            is Either.Left -> collector.emitLeft(either.value)
            else -> Unit
        }
    }
}
