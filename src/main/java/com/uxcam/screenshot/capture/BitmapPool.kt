/*
 * Keeps bitmaps under string keys in an access-ordered map, tracks their total byte size and frees
 * them when Android reports memory pressure. updateScreenDimensions drops bitmaps that no longer
 * match a changed screen size. The trim callbacks either keep only the most recently used bitmap
 * or clear the whole pool, depending on the level. The callbacks take the lock themselves, while
 * clear and the evict methods do no locking of their own. isTrimmed records whether the last
 * callback was a severe one.
 */
package com.uxcam.screenshot.capture

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.graphics.Bitmap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.abs

/**
 * Bitmap pool kept in access order (LRU) that releases bitmaps on memory trim callbacks.
 */
internal class BitmapPool(
    internal val maxBytes: Long,
    private val telemetry: FrameCaptureTelemetry
) : ComponentCallbacks2 {

    internal val lock = ReentrantLock()
    /**
     * The third argument, true, selects access order, so iteration runs from the least recently
     * read or written entry to the most recent one.
     */
    internal val bitmaps = LinkedHashMap<String, Bitmap>(0, 0.75f, true)
    /**
     * Reduced by allocationByteCount each time a pooled bitmap is recycled, and reset to zero by
     * clear.
     */
    internal var allocatedBytes = 0L
    /**
     * Null until the first call, so the first size given is always accepted.
     */
    internal var lastScreenSize: Pair<Int, Int>? = null
    internal var hits = 0
    internal var misses = 0
    /**
     * Set true on low memory and on the stronger trim levels, and false for
     * TRIM_MEMORY_RUNNING_MODERATE and unlisted levels.
     */
    var isTrimmed: Boolean = false
        private set
    internal var bitmapCount: Int = 0
        private set
    internal var trimLevel: Int = 0
        private set

    fun updateScreenDimensions(width: Int, height: Int) {
        lastScreenSize?.let { old ->
            val widthDiff = abs(width - old.first)
            val heightDiff = abs(height - old.second)
            // Skips only if both sides change by under 10%: from 1080x1920 to 1150x1920, 70 < 108
            // and 0 < 192, so nothing is recycled and the old size is kept.
            if (widthDiff < old.first * 0.1f && heightDiff < old.second * 0.1f) {
                return
            }
        }

        lastScreenSize = width to height

        // Bitmaps that are already recycled are skipped, so their bytes are not subtracted twice.
        bitmaps.values.filterNot { it.isRecycled }.forEach {
            if (it.width != width || it.height != height) {
                allocatedBytes -= it.allocationByteCount
                it.recycle()
            }
        }

        // Removes entries recycled just above and any recycled earlier.
        bitmaps.entries.removeIf { it.value.isRecycled }
    }

    /**
     * Configuration changes are ignored; resizing goes only through updateScreenDimensions.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        lock.withLock {
            isTrimmed = true

            val allocatedMB = allocatedBytes / (1024 * 1024)
            val maxMB = maxBytes / (1024 * 1024)

            clear()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onTrimMemory(level: Int) {
        lock.withLock {
            isTrimmed = when (level) {
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> {
                    evictOldestBitmaps()
                    false
                }

                ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW, ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> {
                    evictOldestBitmaps()
                    true
                }

                ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
                ComponentCallbacks2.TRIM_MEMORY_MODERATE, ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                    clear()
                    true
                }

                else -> false
            }

            val allocatedMB = allocatedBytes / (1024 * 1024)
            val maxMB = maxBytes / (1024 * 1024)
        }
    }

    fun evictLargestBitmaps() {
        // Removes the floor of half the entries, largest first: 5 entries lose 2 and 1 entry loses
        // none; the sorted list is a copy, so removing from the map inside the loop is allowed.
        val halfSize = bitmaps.size / 2
        bitmaps.entries
            .sortedByDescending { it.value.allocationByteCount }
            .take(halfSize)
            .forEach { (key, bitmap) ->
                bitmaps.remove(key)

                if (!bitmap.isRecycled) {
                    allocatedBytes -= bitmap.allocationByteCount
                    bitmap.recycle()
                }
            }
    }

    // Removes least recently used entries until at most one bitmap is left.
    fun evictOldestBitmaps() {
        while (bitmaps.size > 1 && bitmaps.isNotEmpty()) {
            // In access order the first entry is the least recently used one.
            val oldestKey = bitmaps.entries.first().key
            val bitmap = bitmaps.remove(oldestKey)
            if (bitmap != null && !bitmap.isRecycled) {
                allocatedBytes -= bitmap.allocationByteCount
                bitmap.recycle()
            }
        }
    }

    fun clear() {
        for (bitmap in bitmaps.values) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }

        bitmaps.clear()
        // Set to zero outright rather than subtracting each bitmap.
        allocatedBytes = 0
    }
}
