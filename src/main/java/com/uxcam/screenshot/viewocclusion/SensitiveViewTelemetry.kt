/*
 * Keeps process-wide counters for sensitive-view work: scans and their time, views found by kind,
 * and the results of automatic replacement. Atomic types let any thread add to them without a
 * lock.
 */
package com.uxcam.screenshot.viewocclusion

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Counters shared by all registries and scanners of the process.
 */
internal object SensitiveViewTelemetry {
    val scanCount = AtomicInteger()
    /**
     * Summed milliseconds over all scans; dividing by scanCount gives the mean, e.g. 300 over 3
     * scans is 100.
     */
    val totalScanTimeMs = AtomicLong()
    val totalSetupTimeMs = AtomicLong()
    val totalSensitiveCount = AtomicInteger()
    val totalPasswordCount = AtomicInteger()
    val totalEditTextCount = AtomicInteger()
    val totalCheckCount = AtomicInteger()
    val totalRefreshCount = AtomicInteger()
    val totalHintCount = AtomicInteger()
    val totalPasswordFastPathCount = AtomicInteger()
    val totalPasswordRefreshSkippedCount = AtomicInteger()
    val autoReplaceCalls = AtomicInteger()
    val autoViewsApplied = AtomicInteger()
    val autoViewsSkipped = AtomicInteger()
}
