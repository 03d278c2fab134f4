/*
 * Defers observer creation: the constructor only stores the query, and each call delegates to the
 * query's createObserver and returns its result, so nothing is built until the Callable runs.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone;

import java.util.concurrent.Callable;

public final class ContentProviderMultipleEntryCallable implements Callable {
    public final ContentProviderMultipleEntryQuery query;

    public ContentProviderMultipleEntryCallable(ContentProviderMultipleEntryQuery contentProviderMultipleEntryQuery) {
        this.query = contentProviderMultipleEntryQuery;
    }

    @Override
    public final Object call() {
        return this.query.createObserver();
    }
}
