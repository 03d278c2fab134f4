package com.pribedex.mobile.app.libs.utility.extensions

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Computes a value within a [ConcurrentHashMap] using the provided [function].
 *
 * If a computation for the key is already present in the map, its result is awaited.
 * Otherwise, the [function] is executed to compute the value. The entry is removed from
 * the map once the computation completes.
 *
 * @param K The type of the key.
 * @param V The type of the value.
 * @param map The [ConcurrentHashMap] holding the running computations.
 * @param scope The [CoroutineScope] used for the computation.
 * @param key The key to compute or retrieve the value for.
 * @param function The suspending function to compute the value.
 * @return The computed value, or the non-fatal error thrown by [function].
 */
public suspend fun <K, V> ConcurrentHashMap<K, ConcurrentDeferred<V>>.concurrentCompute(
    scope: CoroutineScope,
    key: K,
    function: suspend (K) -> V
): Either<Throwable, V> {
    // computeIfAbsent runs the lambda at most once per absent key, so concurrent callers with the
    // same key share one computation and all await its first emission.
    val result = this.computeIfAbsent(key) {
        // The entry is removed when the flow completes, fails or is cancelled, so a call after
        // that starts a new computation.
        ConcurrentDeferred(
            flow {
                emit(either {
                    try {
                        function(key)
                    } catch (e: Throwable) {
                        // Non-fatal errors become a Left instead of escaping the flow;
                        // nonFatalOrThrow rethrows fatal ones, including cancellation.
                        raise(e.nonFatalOrThrow())
                    }
                })
            }.onCompletion { this@concurrentCompute.remove(key) }
                .shareIn(scope, SharingStarted.WhileSubscribed(), 1)
        )
    }.channel.first()
    return result
}

/**
 * Computes a value within a [ConcurrentHashMap] under the default [Unit] key.
 *
 * This is a convenience function for cases where only one such computation is needed.
 *
 * @param V The type of the value.
 * @param scope The [CoroutineScope] used for the computation.
 * @param function The suspending function to compute the value.
 * @return The computed value, or the non-fatal error thrown by [function].
 */
public suspend fun <V> ConcurrentHashMap<Unit, ConcurrentDeferred<V>>.concurrentCompute(
    scope: CoroutineScope,
    function: suspend () -> V
): Either<Throwable, V> {
    // Every caller of this overload uses the same Unit key, so concurrent calls share one
    // computation.
    return this.concurrentCompute(scope, Unit) { function() }
}

/**
 * Memoizes a [Flow] within a [ConcurrentHashMap] to share it between multiple consumers.
 *
 * The resulting [SharedFlow] will:
 * - Start producing values when at least one subscriber appears.
 * - Stop the upstream with a configurable delay if no subscribers remain.
 * - Replay the last emitted value to new subscribers for a configurable duration.
 * - Be removed from the [cache] [replayExpirationMillis] after the upstream completes.
 *
 * @param stopTimeoutMillis Duration (ms) to wait before stopping the upstream when there are no subscribers.
 * @param replayExpirationMillis Duration (ms) the replay cache is retained.
 * @param key The key under which the memoized flow will be stored.
 * @param cache The [ConcurrentHashMap] for memoizing the flow.
 * @param scope The [CoroutineScope] used for launching the shared flow.
 * @return A [SharedFlow] that replays the latest emitted value to new subscribers.
 */
public fun <K, T> Flow<T>.memoizeShared(
    stopTimeoutMillis: Long = 0,
    replayExpirationMillis: Long = Long.MAX_VALUE,
    key: K,
    cache: ConcurrentHashMap<K, SharedFlow<T>>,
    scope: CoroutineScope
): SharedFlow<T> = cache.computeIfAbsent(key) {
    lateinit var shared: SharedFlow<T>
    var pendingRemoval: Job? = null
    // Removal waits replayExpirationMillis, the same expiration given to WhileSubscribed, so
    // subscribers arriving in that window still get the replayed value.
    // A restart of the upstream cancels a pending removal, and removal only drops this entry.
    shared = this@memoizeShared.onStart { pendingRemoval?.cancel() }.onCompletion {
        // Launched in scope so the delay does not hold up completion of the upstream.
        pendingRemoval = scope.launch {
            delay(replayExpirationMillis)
            cache.remove(key, shared)
        }
    }.shareIn(scope, SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis), replay = 1)
    shared
}
