package com.uxcam.screenshot.capture

import android.content.Context
import android.graphics.Bitmap
import kotlin.concurrent.withLock

/**
 * Bitmap pool management wrapper for resource allocation.
 *
 * Works on a BitmapPool and provides the resource management
 * operations the orchestrator needs.
 */
class ResourcePoolManager internal constructor(
    maxBytes: Long = 100 * 1024 * 1024,  // 100MB default
    private val privateTelemetry: FrameCaptureTelemetry,
    context: Context?
) {
    // Actual pool implementation
    private val bitmapPool = BitmapPool(maxBytes, privateTelemetry)
    /**
     * Only the application context is kept, so the registration below does not hold on to an
     * Activity.
     */
    private val context: Context? = context?.applicationContext

    /**
     * Callback to return bitmaps to the pool.
     *
     * Pools the bitmap if it fits within the count and byte limits,
     * evicting the oldest entries first; otherwise recycles it.
     */
    val returnCallback: (Bitmap) -> Unit = { bitmap ->
        val pool = bitmapPool.bitmaps
        bitmapPool.lock.withLock {
            if (!bitmap.isRecycled) {
                val config = bitmap.config
                // Must match the key format that obtainBitmap looks up.
                val key = "${bitmap.width}:${bitmap.height}:$config"
                val bytes = bitmap.allocationByteCount.toLong()
                val previous = pool.remove(key)
                if (previous != null && !previous.isRecycled) {
                    bitmapPool.allocatedBytes -= previous.allocationByteCount.toLong()
                    if (previous !== bitmap) previous.recycle()
                }
                var limit = bitmapPool.maxBytes
                val screenDimensions = bitmapPool.lastScreenSize
                if (screenDimensions != null) {
                    // Cap the pool at three screen-sized bitmaps of 4 bytes per pixel
                    val screenWidth = screenDimensions.first
                    // E.g. a 1080x1920 screen gives 1080*1920*4*3 = 24,883,200 bytes, below the
                    // 100MB default.
                    limit = minOf((screenDimensions.second * screenWidth * 4).toLong() * 3, limit)
                }
                // Keep at most 3 pooled bitmaps
                while (pool.size >= 3 && pool.isNotEmpty()) {
                    val eldest = pool.remove(pool.entries.first().key)
                    if (eldest != null && !eldest.isRecycled) {
                        bitmapPool.allocatedBytes -= eldest.allocationByteCount.toLong()
                        eldest.recycle()
                    }
                }
                // If this bitmap alone exceeds the limit, the pool empties and the bitmap is
                // recycled below.
                while (bitmapPool.allocatedBytes + bytes > limit && pool.isNotEmpty()) {
                    val eldest = pool.remove(pool.entries.first().key)
                    if (eldest != null && !eldest.isRecycled) {
                        bitmapPool.allocatedBytes -= eldest.allocationByteCount.toLong()
                        eldest.recycle()
                    }
                }
                if (bitmapPool.allocatedBytes + bytes <= limit && pool.size < 3) {
                    pool[key] = bitmap
                    bitmapPool.allocatedBytes += bytes
                } else {
                    bitmap.recycle()
                }
            }
        }
    }

    /**
     * Not registered when no context was given; release() unregisters it.
     */
    init {
        this.context?.registerComponentCallbacks(bitmapPool)
    }
    
    /**
     * Obtain a bitmap with specified requirements from the pool.
     *
     * Reuses a pooled bitmap of the same size and config when available,
     * otherwise creates a new one, freeing pool memory on OutOfMemoryError
     * and finally falling back to a half-size bitmap.
     *
     * @param requirements Desired bitmap specifications
     * @return Bitmap from pool or newly created
     */
    fun obtainBitmap(requirements: ResourceRequirements): Bitmap {
        val width = requirements.width
        val height = requirements.height
        val config = requirements.config
        val pool = bitmapPool.bitmaps
        bitmapPool.lock.withLock {
            bitmapPool.updateScreenDimensions(width, height)
            val pooled = pool.remove("$width:$height:$config")
            if (pooled != null && !pooled.isRecycled && pooled.width == width && pooled.height == height &&
                pooled.config == config
            ) {
                bitmapPool.hits++
                bitmapPool.allocatedBytes -= pooled.allocationByteCount.toLong()
                // Clears the previous frame so a reused bitmap starts transparent, like a freshly
                // created one.
                pooled.eraseColor(0)
                return pooled
            }
            // An entry under this key with other dimensions or config is recycled and its bytes
            // uncounted.
            if (pooled != null && !pooled.isRecycled) {
                bitmapPool.allocatedBytes -= pooled.allocationByteCount.toLong()
                pooled.recycle()
            }
            bitmapPool.misses++
            return try {
                Bitmap.createBitmap(width, height, config)
            } catch (e: OutOfMemoryError) {
                bitmapPool.evictLargestBitmaps()
                try {
                    Bitmap.createBitmap(width, height, config)
                } catch (e1: OutOfMemoryError) {
                    bitmapPool.clear()
                    System.gc()
                    // Half size, at least 100 px per side, so callers may get less than requested;
                    // e.g. 1080x1920 gives 540x960. A third OutOfMemoryError propagates.
                    Bitmap.createBitmap(maxOf(width / 2, 100), maxOf(height / 2, 100), config)
                }
            }
        }
    }
    
    /**
     * Release all pooled bitmaps.
     * Called during shutdown to free memory.
     */
    fun release() {
        context?.unregisterComponentCallbacks(bitmapPool)
        bitmapPool.lock.withLock {
            bitmapPool.clear()
        }

    }

    companion object {

    }

}
