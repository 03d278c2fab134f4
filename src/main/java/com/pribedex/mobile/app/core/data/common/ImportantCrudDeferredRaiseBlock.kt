/*
 * Wraps block in a fresh raise scope and folds the outcome into an Either. A normal or recovered
 * value becomes Right, and a raise becomes Left. For example, block throws and onError returns
 * "fallback", giving Right("fallback"). A raise from another scope or a fatal error propagates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.DefaultRaise
import arrow.core.raise.RaiseCancellationException
import arrow.core.raise.raisedOrRethrow

/**
 * Runs [block] in a raise scope; a non-fatal error is passed to [onError] and a raised value
 * becomes [Either.Left].
 */
internal class ImportantCrudDeferredRaiseBlock<A>(
    private val block: suspend DefaultRaise.() -> A,
    private val onError: suspend DefaultRaise.(Throwable) -> Any?,
) {
    suspend fun run(): Either<Any?, Any?> {
        val raise = DefaultRaise(false)
        return try {
            val result = try {
                raise.block()
            } catch (e: RaiseCancellationException) {
                throw e.nonFatalOrThrow()
            } catch (throwable: Throwable) {
                // Fatal throwables are rethrown here instead of reaching onError. Whatever onError
                // returns becomes the Right value.
                raise.onError(throwable.nonFatalOrThrow())
            }
            raise.complete()
            Either.Right(result)
        } catch (e: RaiseCancellationException) {
            raise.complete()
            Either.Left(e.raisedOrRethrow<Any?>(raise))
        } catch (e: Throwable) {
            raise.complete()
            throw e.nonFatalOrThrow()
        }
    }
}
