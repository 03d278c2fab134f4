/*
 * Declares a PerformanceMonitor implementation that is injectable with no dependencies.
 */
package com.pribedex.mobile.app.core.performance

import javax.inject.Inject

/**
 * Always-available high-end.
 */
class AlwaysHighPerformanceMonitor
@Inject
constructor(
) : PerformanceMonitor
