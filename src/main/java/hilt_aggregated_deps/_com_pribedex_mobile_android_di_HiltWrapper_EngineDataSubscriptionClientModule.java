/*
 * Contains no fields or methods, only an AggregatedDeps annotation on an empty body.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_pribedex_mobile_android_di_HiltWrapper_EngineDataSubscriptionClientModule {
}
