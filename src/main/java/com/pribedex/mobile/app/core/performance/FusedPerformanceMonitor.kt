package com.pribedex.mobile.app.core.performance

import javax.inject.Inject

/**
 * An implementation of [PerformanceMonitor] which merges other [PerformanceMonitor] instances.
 */
class FusedPerformanceMonitor
/**
 * Injectable with no constructor arguments, and it adds no members to PerformanceMonitor.
 */
@Inject
constructor(
) : PerformanceMonitor
