package com.pribedex.mobile.app.core.performance

/**
 * A highly simplified performance monitor.
 */
interface PerformanceMonitor
