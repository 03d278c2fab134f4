/*
 * Builds a query over backbone keys that reads them through a BackboneContentResolver, either
 * once, as an Rx stream or through Handler callbacks. alsoRetrieve and alsoMonitor add keys to two
 * sets, and every sets an optional polling period. fetch reads both sets. Only the monitored keys
 * are registered for change notification. In observe and handle, each change or period tick
 * triggers a fresh fetch, wrapped as a MultiResult.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.MultipleEntryQuery
import com.welvavex.ttm.backbone.api.Stoppable
import com.welvavex.ttm.backbone.api.internal.JSON_URI

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

@Suppress("ComplexMethod")
internal class ContentProviderMultipleEntryQuery
constructor(
    private val contentResolver: BackboneContentResolver,
    private val fetchKeys: MutableSet<Backbone.Key> = mutableSetOf(),
    private val monitorKeys: MutableSet<Backbone.Key> = mutableSetOf(),
    internal var periodMillis: Long? = null
) : MultipleEntryQuery {

    override fun alsoMonitor(
        retriever: Backbone.Retriever<*>,
        vararg retrievers: Backbone.Retriever<*>
    ): MultipleEntryQuery {
        monitorKeys.add(retriever)
        retrievers.forEach { monitorKeys.add(it) }
        return this
    }

    override fun alsoRetrieve(
        retriever: Backbone.Retriever<*>,
        vararg retrievers: Backbone.Retriever<*>
    ): MultipleEntryQuery {
        fetchKeys.add(retriever)
        retrievers.forEach { fetchKeys.add(it) }
        return this
    }

    override fun every(value: Long, unit: TimeUnit): MultipleEntryQuery {
        // For example, every(2, SECONDS) stores 2000; while this stays null there is no polling,
        // only change-driven fetches.
        periodMillis = unit.toMillis(value)
        return this
    }

    override fun fetch(): MultipleEntryQuery.Result {
        // The result is a List, so a key added to both sets appears twice in the names passed to
        // read.
        val keyFields = (fetchKeys as Iterable<Backbone.Key>).plus(monitorKeys).map { it.key }
        return MultiResult(contentResolver.read(keyFields))
    }

    override fun observe(): Observable<MultipleEntryQuery.Result> {

        // Runs once per emitted URI; the Uri itself is ignored, and every emission triggers a full
        // fetch.
        val resultCreator: (Uri) -> Observable<out MultipleEntryQuery.Result> = {
            val period = periodMillis
            if (period != null) {
                Observable
                    .interval(0, period, TimeUnit.MILLISECONDS)
                    .map { fetch() }
            } else {
                Observable.just(fetch())
            }
        }

        val observableFactory: (RxContentObserver) -> Observable<out MultipleEntryQuery.Result> =
            {
                Observable.concat(
                    Observable.just(JSON_URI),
                    it.observable
                ).switchMap(resultCreator)
            }

        // Observer registration lives exactly as long as the subscription and is undone on
        // dispose.
        return Observable.using(
            { createObserver() },
            observableFactory,
            { contentResolver.unregisterObserver(it) }
        )
    }

    // Handler() uses the calling thread's Looper, so observe must be subscribed on a thread that
    // has one.
    fun createObserver() = RxContentObserver(Handler()).also {
        contentResolver.registerObserver(monitorKeys.flattenKeys(), it)
    }

    override fun handle(
        onEach: (MultipleEntryQuery.Result) -> Unit,
        onError: (Throwable) -> Unit,
        handler: Handler,
        fetchOnRegistration: Boolean
    ): Stoppable = MultipleResultHandler(onEach, onError, handler, fetchOnRegistration)

    inner class MultipleResultHandler(
        private val onEachResult: (MultipleEntryQuery.Result) -> Unit,
        private val onEachError: (Throwable) -> Unit,
        private val handler: Handler,
        fetchOnRegistration: Boolean
    ) : ContentObserver(handler), Runnable, Stoppable {

        init {
            // Errors from posting or registering go to onEachError instead of escaping the
            // constructor.
            try {
                if (fetchOnRegistration) {
                    handler.post(this)
                } else {
                    // Without fetchOnRegistration, the first run waits one period; with no period,
                    // nothing runs until a change arrives.
                    periodMillis?.let { handler.postDelayed(this, it) }
                }
                contentResolver.registerObserver(monitorKeys.flattenKeys(), this)
            } catch (ex: Exception) {
                onEachError(ex)
            }
        }

        override fun onChange(selfChange: Boolean) {
            // Removing pending runs merges a change with any queued tick into one fetch and
            // restarts the period timer.
            handler.removeCallbacks(this)
            handler.post(this)
        }

        override fun run() {
            try {
                onEachResult(fetch())
            } catch (ex: Exception) {
                onEachError(ex)
            } finally {
                // Rescheduling happens in finally, so a failing fetch does not end polling.
                periodMillis?.let { handler.postDelayed(this, it) }
            }
        }

        override fun stop() {
            handler.removeCallbacks(this)
            contentResolver.unregisterObserver(this)
        }
    }

    // Expands each key into "key/field" paths, or the bare key when it has no fields.
    private fun Collection<Backbone.Key>.flattenKeys(): List<String> {
        // For example, key "a" with fields [x, y] gives [a/x, a/y].
        return flatMap { key ->
            val fields = key.fields.map { value -> "${key.key}/$value" }.takeIf { it.isNotEmpty() }

            fields ?: listOf(key.key)
        }
    }

    data class MultiResult(private val results: Map<String, Backbone.Entry<String>>) :
        MultipleEntryQuery.Result {
        override fun <T> get(retriever: Backbone.Retriever<out T>): Backbone.Entry<T>? {
            // A key missing from the read result gives null; otherwise only a non-null value is
            // converted, and age and error pass through unchanged.
            return results[retriever.key]?.let { (value, age, error) ->
                Backbone.Entry(value?.let {
                    retriever.convert(
                        it
                    )
                }, age, error)
            }
        }

        override fun iterator(): Iterator<Backbone.Entry<String>> {
            return results.values.iterator()
        }
    }
}
