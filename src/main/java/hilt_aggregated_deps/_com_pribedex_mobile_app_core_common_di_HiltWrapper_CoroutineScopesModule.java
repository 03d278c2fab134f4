/*
 * An empty class whose single AggregatedDeps annotation is what Hilt's discovery reads.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_pribedex_mobile_app_core_common_di_HiltWrapper_CoroutineScopesModule {
}
