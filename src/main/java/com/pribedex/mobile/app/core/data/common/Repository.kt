package com.pribedex.mobile.app.core.data.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Base repository for core data modules.
 *
 * Subclasses should implement specific data management logic for their domain.
 */
@Suppress("unused")
abstract class Repository(
    val scheduler: CoroutineDispatcher,
    appScope: CoroutineScope
) {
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
