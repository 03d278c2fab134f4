/*
 * Implements TransactionLock with a coroutine Mutex, so actions run one at a time and callers
 * suspend until the mutex is free. isLocked polls the mutex every 10 ms and emits only changes, so
 * a lock held briefly between polls may never be seen.
 */
package com.pribedex.mobile.app.core.data.common.datasource

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.milliseconds

class MutexTransactionLock : TransactionLock {

    private val mutex = Mutex()

    private val lockedFlow: Flow<Boolean> =
        flow {
            // Polling stops once the collecting coroutine is cancelled.
            while (currentCoroutineContext().isActive) {
                emit(mutex.isLocked)
                delay(10.milliseconds)
            }
        }.distinctUntilChanged()

    override val isLocked
        get() = lockedFlow

    override suspend fun <T> lock(action: suspend () -> T) = mutex.withLock { action() }
}
