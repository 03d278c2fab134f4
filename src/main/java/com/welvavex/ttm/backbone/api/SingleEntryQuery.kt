/*
 * Describes a query for a single retriever, typed by its value. fetch reads the entry once,
 * observe streams entries, and handle pushes them to callbacks until the Stoppable is stopped.
 * Calling alsoMonitor or alsoRetrieve turns it into a MultipleEntryQuery.
 */
package com.welvavex.ttm.backbone.api

import android.os.Handler
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

interface SingleEntryQuery<out T> {
    fun observe(): Observable<out Backbone.Entry<T>>
    /**
     * Shorter overloads rethrow errors and pass true for fetchOnRegistration.
     */
    fun handle(onEach: (Backbone.Entry<out T>) -> Unit): Stoppable = handle(onEach, { throw it })

    fun handle(
        onEach: (Backbone.Entry<out T>) -> Unit,
        onError: (Throwable) -> Unit,
        handler: Handler = Handler()
    ): Stoppable = handle(onEach, onError, handler, true)

    fun handle(
        onEach: (Backbone.Entry<out T>) -> Unit,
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

    fun fetch(): Backbone.Entry<T>?
    fun every(value: Long, unit: TimeUnit): SingleEntryQuery<T>
}
