/*
 * Lets data sources run work under a TransactionLock on a chosen dispatcher, and hold flow values
 * back while a transaction is running. transaction switches to the dispatcher, takes the lock and
 * wraps the block in an Either, so raised errors and caught non-fatal exceptions both become its
 * result. transactionAware waits on the same lock's isLocked flow.
 */
package com.pribedex.mobile.app.core.data.common.datasource

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.withContext

abstract class DataSource(
    val transactionLock: TransactionLock,
    val dispatcher: CoroutineDispatcher,
) {
    internal val isTestDispatcher = dispatcher is TestDispatcher

    // Runs the block under the transaction lock; non-fatal failures are passed to the handler.
    protected suspend inline fun <E, A> transaction(
        crossinline block: suspend Raise<E>.() -> A,
        noinline handler: suspend Raise<E>.(Throwable) -> A,
    ): Either<E, A> = withContext(dispatcher) {
        transactionLock.lock {
            either {
                try {
                    block(this)
                } catch (e: Throwable) {
                    // nonFatalOrThrow rethrows fatal throwables, including cancellation, so only
                    // non-fatal ones reach the handler, which may return a value or raise E.
                    handler(e.nonFatalOrThrow())
                }
            }
        }
    }

    // Holds each value back until no transaction is running.
    @OptIn(ExperimentalCoroutinesApi::class)
    protected fun <T> Flow<T>.transactionAware(): Flow<T> = transformLatest { value ->
        transactionLock.isLocked.first { locked -> !locked }
        // transformLatest cancels a pending wait when a newer value arrives, so only the latest
        // value is emitted once the lock is free.
        emit(value)
    }
}
