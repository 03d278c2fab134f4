/*
 * Turns one input into a ConcurrentDeferred for a single cache key. The stored two-argument block
 * and the input go into a flow. That flow is wrapped with a completion action bound to the cache
 * map and key. The wrapped flow is passed to FlowKt.E with the scope, and the resulting SharedFlow
 * is wrapped in ConcurrentDeferred.
 */
package com.pribedex.mobile.app.libs.utility.extensions;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class ConcurrentDeferredFactory implements Function1 {
    public final CoroutineScope scope;
    public final Function2 block;
    public final ConcurrentHashMap cache;
    public final Object key;

    /**
     * All four values are kept as given. The cache and key are never read or written here; they
     * are only handed to the completion action built in invoke.
     */
    public ConcurrentDeferredFactory(CoroutineScope scope, Function2 block, ConcurrentHashMap cache, Object key) {
        this.scope = scope;
        this.block = block;
        this.cache = cache;
        this.key = key;
    }

    /**
     * Runs the block for the input, removes the cache entry once the flow completes
     * and shares the single result within the scope.
     */
    @Override
    public final Object invoke(Object input) {
        Function2 block = this.block;
        Flow flow = FlowKt.y(new ConcurrentHashMapExtensionsKt$concurrentCompute$result$2$1(input, null, block));
        ConcurrentHashMap cache = this.cache;
        Object key = this.key;
        ConcurrentHashMapExtensionsKt$concurrentCompute$result$2$2 completionAction = new ConcurrentHashMapExtensionsKt$concurrentCompute$result$2$2(cache,
                key, null);
        FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1 completingFlow = new FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1(flow,
                completionAction);
        // The start policy is built from 0L, whereas MemoizeSharedFunction passes its configured
        // stopTimeoutMillis at this point.
        SharingStarted started = SharingStarted.Companion.a(0L);
        SharedFlow sharedFlow = FlowKt.E(completingFlow, scope, started, 1);
        // Each invoke call builds a new flow chain, so two calls for the same input give two
        // separate ConcurrentDeferred objects over separate SharedFlows.
        return new ConcurrentDeferred<>(sharedFlow);
    }
}
