/*
 * Describes a query over several retrievers. Its combined result can be read once with fetch,
 * streamed as an Observable, or pushed to callbacks until the returned Stoppable is stopped. The
 * query can be widened with more retrievers to monitor or retrieve, and every sets a repeat
 * interval.
 */
package com.welvavex.ttm.backbone.api

import android.os.Handler
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

interface MultipleEntryQuery {

    interface Result : Iterable<Backbone.Entry<out String>> {
        /**
         * Looks up one retriever's entry with its value typed as that retriever's type; the result
         * is nullable.
         */
        operator fun <T> get(retriever: Backbone.Retriever<out T>): Backbone.Entry<T>?

        override fun iterator(): Iterator<Backbone.Entry<String>>
    }

    fun observe(): Observable<Result>
    /**
     * This overload and the next rethrow errors and pass true for fetchOnRegistration. The default
     * Handler() binds to the calling thread's Looper.
     */
    fun handle(onEach: (Result) -> Unit): Stoppable = handle(onEach, { throw it })

    fun handle(
        onEach: (Result) -> Unit,
        onError: (Throwable) -> Unit,
        handler: Handler = Handler()
    ): Stoppable = handle(onEach, onError, handler, true)

    fun handle(
        onEach: (Result) -> Unit,
        onError: (Throwable) -> Unit,
        handler: Handler = Handler(),
        fetchOnRegistration: Boolean
    ): Stoppable

    fun alsoMonitor(
        retriever: Backbone.Retriever<*>,
        vararg retrievers: Backbone.Retriever<*>
    ): MultipleEntryQuery

    fun alsoRetrieve(
        retriever: Backbone.Retriever<*>,
        vararg retrievers: Backbone.Retriever<*>
    ): MultipleEntryQuery

    fun fetch(): Result
    fun every(value: Long, unit: TimeUnit): MultipleEntryQuery
}
