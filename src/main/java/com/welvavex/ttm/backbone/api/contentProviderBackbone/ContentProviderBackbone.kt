/*
 * Turns Backbone calls into query objects over one BackboneContentResolver. A single-retriever
 * call wraps a multiple-entry query seeded with that retriever in a
 * ContentProviderSingleEntryQuery. Calls with several retrievers build an empty multiple-entry
 * query and add them all. Fetching and monitoring differ only in whether retrievers go to the
 * fetch keys or the monitor keys.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.MultipleEntryQuery
import com.welvavex.ttm.backbone.api.SingleEntryQuery

/**
 * Backbone implementation which reads the backbone content provider through [BackboneContentResolver].
 */
class ContentProviderBackbone(private val contentResolver: BackboneContentResolver) : Backbone {

    override fun <T> retrieveDataFor(retriever: Backbone.Retriever<out T>): SingleEntryQuery<T> =
        ContentProviderSingleEntryQuery(retriever, ContentProviderMultipleEntryQuery(contentResolver, fetchKeys = mutableSetOf(retriever)))

    /**
     * Taking the first retriever separately means at least one is needed; alsoRetrieve gets it and
     * the rest together.
     */
    override fun retrieveDataFor(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery =
        ContentProviderMultipleEntryQuery(contentResolver).alsoRetrieve(retriever, *retrievers)

    override fun <T> monitorChangesInDataFor(retriever: Backbone.Retriever<out T>): SingleEntryQuery<T> =
        ContentProviderSingleEntryQuery(retriever, ContentProviderMultipleEntryQuery(contentResolver, monitorKeys = mutableSetOf(retriever)))

    override fun monitorChangesInDataFor(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery =
        ContentProviderMultipleEntryQuery(contentResolver).alsoMonitor(retriever, *retrievers)

    /**
     * Only the package manager is asked, so no provider call is made and nothing is thrown here.
     */
    override fun isInstalled(): Boolean = contentResolver.isInstalled()
}
