/*
 * Base for flow operators that read an upstream flow and emit through a channel-backed flow, but
 * can skip the channel. collect merges a into the collector's context and compares the result with
 * that context. If nothing changed, it collects the upstream directly through l. If only the
 * interceptor stays the same, it switches context in place without dispatching. Any other case
 * takes the parent's channel path, where h runs l into the producer scope through a
 * SendingCollector. Subclasses supply only l.
 */
package kotlinx.coroutines.flow.internal

import com.pribedex.mobile.android.SwitchingFunction2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.threadContextElements

public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    flow: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    @JvmField
    public val d: Flow<S> = flow

    final override suspend fun collect(collector: FlowCollector<T>) {
        // The direct paths below are tried only when b equals Channel.OPTIONAL_CHANNEL; any other
        // value goes straight to super.collect.
        if (b == Channel.OPTIONAL_CHANNEL) {
            val collectContext = currentCoroutineContext()
            @Suppress("UNCHECKED_CAST")
            val hasCopyableElements =
                a.fold(false, SwitchingFunction2(12) as (Boolean, CoroutineContext.Element) -> Boolean)
            // When the fold yields false, a is simply added on top of the collector's context;
            // otherwise foldCopies does the merge.
            val newContext = if (!hasCopyableElements) {
                collectContext + a
            } else {
                foldCopies(collectContext, a, false)
            }
            // fast-path when we don't need to dispatch or "change" the current context anywhere
            if (newContext == collectContext) {
                return l(collector)
            }
            // same dispatcher: switch the context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val originalContext = currentCoroutineContext()
                val undispatchedCollector =
                    if (collector !is SendingCollector && collector !is NopCollector) {
                        UndispatchedContextCollector(collector, originalContext)
                    } else {
                        collector
                    }
                withContextUndispatched(newContext, undispatchedCollector, threadContextElements(newContext)) {
                    l(it)
                }
                return
            }
        }
        super.collect(collector)
    }

    /** Collects the upstream into [collector]. */
    public abstract suspend fun l(collector: FlowCollector<T>)

    final override suspend fun h(scope: ProducerScope<T>) {
        l(SendingCollector(scope))
    }

    final override fun toString(): String =
        "$d -> ${super.toString()}"
}
