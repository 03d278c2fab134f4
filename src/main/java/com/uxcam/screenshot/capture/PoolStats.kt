package com.uxcam.screenshot.capture

/**
 * Statistics for bitmap pool monitoring.
 */
data class PoolStats(
    val poolSize: Int,           // Number of bitmaps in pool
    val totalBytes: Long,        // Total bytes in pool
    val maxBytes: Long,          // Maximum pool size
    val hits: Int,               // Cache hit count
    val misses: Int,             // Cache miss count
    val hitRate: Float           // Hit rate (0.0 to 1.0)
)
