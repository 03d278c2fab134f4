package com.uxcam.screenshot.viewocclusion

import android.os.SystemClock
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenshot.capture.WebViewRectSnapshot
import java.util.concurrent.ConcurrentHashMap

/**
 * Cache for WebView rect snapshots.
 * Entries expire after a fixed TTL and the oldest entry is evicted when the cache is full.
 */
class WebViewRectCacheImpl : WebViewRectCache {
  
 /**
  * An entry aged exactly CACHE_TTL_MS is still served, since expiry uses a strict greater-than.
  */
 companion object {
    /** How long a cached WebView rect snapshot remains valid (1000ms) */
    private const val CACHE_TTL_MS = 1000L
    
    /** Maximum number of WebView entries to cache (prevents memory bloat) */
    private const val MAX_CACHE_SIZE = 5
  }
  
  /**
   * Statistics about the cache contents.
   */
  data class CacheStats(
    val totalEntries: Int,
    val validEntries: Int,
    val expiredEntries: Int,
    val oldestAge: Long,
    val newestAge: Long,
    val averageRectCount: Int
  )
  
  /**
   * Internal cache entry combining a snapshot with its capture timestamp.
   * Used for TTL-based expiration and oldest-entry eviction.
   */
  internal data class CachedEntry(
    val snapshot: WebViewRectSnapshot,
    val timestamp: Long = SystemClock.uptimeMillis()
  )
  
  // Thread-safe cache storage using WebView ID as key
  internal val cache = ConcurrentHashMap<Int, CachedEntry>()
  
  /**
   * Retrieves a cached WebView rect snapshot if available and valid.
   * 
   * @param webViewId The ID of the WebView to retrieve cached rects for
   * @return Cached snapshot if found and not expired, null otherwise
   */
  override fun get(webViewId: Int): WebViewRectSnapshot? {
    /**
     * Expired entries are removed only when read or evicted. Until then they still count toward
     * MAX_CACHE_SIZE.
     */
    val entry = cache[webViewId] ?: return null
    
    /**
     * uptimeMillis ignores wall-clock changes, so the age never jumps when the user changes the
     * time.
     */
    val cacheAge = SystemClock.uptimeMillis() - entry.timestamp
    
    // Check if cache entry has expired
    if (cacheAge > CACHE_TTL_MS) {
      Verbose.debugD("UXCam-WebViewCache Cache entry for WebView $webViewId expired (age: ${cacheAge}ms, ttl: ${CACHE_TTL_MS}ms)")
      cache.remove(webViewId)
      return null
    }
    
    Verbose.debugD("UXCam-WebViewCache Cache hit for WebView $webViewId (age: ${cacheAge}ms)")
    return entry.snapshot
  }
  
  /**
   * Stores a WebView rect snapshot in the cache.
   * If cache is full, evicts the oldest entry.
   * 
   * @param webViewId The ID of the WebView
   * @param snapshot The snapshot to cache
   */
  override fun put(webViewId: Int, snapshot: WebViewRectSnapshot) {
    // Before adding new entry, check if cache is full
    if (cache.size >= MAX_CACHE_SIZE && !cache.containsKey(webViewId)) {
      // Evict the entry with the oldest timestamp
      val oldestEntry = cache.entries.minByOrNull { it.value.timestamp }
      // Putting an id that is already cached skips eviction, so refreshing one WebView never drops
      // another.
      oldestEntry?.let {
        Verbose.debugD("UXCam-WebViewCache Cache full, evicting WebView ${it.key}")
        cache.remove(it.key)
      }
    }
    
    // Store new entry with current timestamp
    cache[webViewId] = CachedEntry(snapshot)
    // Every put restarts the TTL, because CachedEntry takes a fresh timestamp.
    Verbose.debugD("UXCam-WebViewCache Cached snapshot for WebView $webViewId (${snapshot.rects.size} rects)")
  }
}
