package com.uxcam.screenshot.capture.pipelines

import com.uxcam.screenshot.capture.ScrollPosition
import kotlin.collections.emptyMap
import kotlinx.coroutines.CoroutineScope

/**
 * Produces the map of scroll positions read after scroll compensation.
 *
 * Falls back to an empty map when reading the positions fails.
 */
internal val scrollPositionsByDepth: suspend CoroutineScope.() -> Map<Int, Map<Int, ScrollPosition>> = {
    try {
        // Both paths yield an empty map, so callers always receive no scroll positions.
        emptyMap<Int, Map<Int, ScrollPosition>>()
    } catch (e: Exception) { emptyMap() }
}
