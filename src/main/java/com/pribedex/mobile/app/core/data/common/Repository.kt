package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Base repository for core data modules.
 *
 * Subclasses should implement specific data management logic for their domain.
 */
abstract class Repository(
    val scheduler: CoroutineDispatcher,
    appScope: CoroutineScope
) {
    /**
     * Local-only read with [FetchStrategy.NoFetch]: [fetchLocal] emits the stored values, each Right
     * is mapped by [map], and a failure is handed to [onError].
     */
    protected fun <E, L, D> getLocal(
        fetchLocal: suspend FlowCollector<Either<E, L>>.() -> Unit,
        map: suspend (L) -> D,
        onError: suspend FlowCollector<Either<E, D>>.(Throwable) -> Unit,
    ): Flow<Either<E, D>> =
        flow(fetchLocal).map { local -> local.map { map(it) } }.catch { onError(it) }.flowOn(scheduler)

    /**
     * Represents the fetch strategy for data operations.
     */
    sealed interface FetchStrategy {
        data object NoFetch : FetchStrategy

        /**
         * Grouping both remote modes lets callers check `is RemoteFetch` once; since it is sealed,
         * adding a subtype breaks exhaustive `when` expressions at compile time.
         */
        sealed interface RemoteFetch : FetchStrategy {
            data object BlockingFetch : RemoteFetch

            data object BackgroundFetch : RemoteFetch
        }
    }
}
