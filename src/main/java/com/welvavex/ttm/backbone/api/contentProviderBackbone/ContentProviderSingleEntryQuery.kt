/*
 * Narrows a multiple-entry query to the single entry keyed by its own retriever: fetch, observe
 * and handle run the wrapped query and pick that entry out of each result, while the also-methods
 * return the wrapped query itself and every() sets its interval but returns this wrapper.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.os.Handler

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.MultipleEntryQuery
import com.welvavex.ttm.backbone.api.SingleEntryQuery
import com.welvavex.ttm.backbone.api.Stoppable

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class ContentProviderSingleEntryQuery<T>(
    retriever: Backbone.Retriever<out T>,
    private val query: MultipleEntryQuery
) : SingleEntryQuery<T> {

    /**
     * Drops the out-projection so the retriever can key the wrapped query's results.
     */
    @Suppress("UNCHECKED_CAST")
    private val retriever = retriever as Backbone.Retriever<T>

    override fun alsoMonitor(
        retriever: Backbone.Retriever<*>,
        vararg retrievers: Backbone.Retriever<*>
    ): MultipleEntryQuery = query.alsoMonitor(retriever, *retrievers)

    override fun alsoRetrieve(
        retriever: Backbone.Retriever<*>,
        vararg retrievers: Backbone.Retriever<*>
    ): MultipleEntryQuery = query.alsoRetrieve(retriever, *retrievers)

    override fun every(value: Long, unit: TimeUnit): SingleEntryQuery<T> {
        query.every(value, unit)
        return this
    }

    override fun fetch(): Backbone.Entry<T>? = query.fetch()[retriever]

    /**
     * Emissions lacking this retriever's entry are dropped rather than passed on as null.
     */
    override fun observe(): Observable<out Backbone.Entry<T>> = query.observe().flatMap {
        it[retriever]?.let { entry -> Observable.just(entry) } ?: Observable.empty()
    }

    override fun handle(
        onEach: (Backbone.Entry<out T>) -> Unit,
        onError: (Throwable) -> Unit,
        handler: Handler,
        fetchOnRegistration: Boolean
    ): Stoppable = query.handle(
        {
            // onEach only runs for results holding this retriever's entry.
            it[retriever]?.run(onEach::invoke)
        },
        onError, handler, fetchOnRegistration
    )
}
