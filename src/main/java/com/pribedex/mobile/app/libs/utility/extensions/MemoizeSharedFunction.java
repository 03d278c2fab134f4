/*
 * Builds a SharedFlow from one stored flow for a cache key. The flow is wrapped with a completion
 * action that receives the scope, replayExpirationMillis, cache and key. The result goes through
 * FlowKt.d with -1, then to FlowKt.E with the scope and a SharingStarted made from
 * stopTimeoutMillis.
 */
package com.pribedex.mobile.app.libs.utility.extensions;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.SharingStarted;

public final class MemoizeSharedFunction implements Function1 {
    public final Flow flow;
    public final CoroutineScope scope;
    public final long stopTimeoutMillis;
    public final long replayExpirationMillis;
    public final ConcurrentHashMap cache;
    public final Object key;

    /**
     * The two longs come first, stopTimeoutMillis then replayExpirationMillis, and the flow comes
     * last, unlike the field order. Swapping the two longs still compiles, so callers must keep
     * this order.
     */
    public MemoizeSharedFunction(long stopTimeoutMillis, long replayExpirationMillis, Object key, ConcurrentHashMap cache,
            CoroutineScope scope, Flow flow) {
        this.flow = flow;
        this.scope = scope;
        this.stopTimeoutMillis = stopTimeoutMillis;
        this.replayExpirationMillis = replayExpirationMillis;
        this.cache = cache;
        this.key = key;
    }

    /**
     * Shares the flow within the scope, cleaning up the cache entry once it completes.
     */
    @Override
    public final Object invoke(Object input) {
        CoroutineScope scope = this.scope;
        ConcurrentHashMapExtensionsKt$memoizeShared$1$1 completionAction = new ConcurrentHashMapExtensionsKt$memoizeShared$1$1(scope,
                replayExpirationMillis, cache, key, null);
        // The argument passed to invoke plays no part; every call shares the same stored flow,
        // scope and key, with a new completion action each time.
        return FlowKt.E(FlowKt.d(new FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1(flow, completionAction), -1), scope,
                SharingStarted.Companion.a(stopTimeoutMillis), 1);
    }
}
