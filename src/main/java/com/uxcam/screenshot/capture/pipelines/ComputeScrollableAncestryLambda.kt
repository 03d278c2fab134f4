package com.uxcam.screenshot.capture.pipelines

import android.view.View
import android.view.ViewParent
import com.uxcam.screenshot.capture.OcclusionSnapshot
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a map of viewId -> List<scrollable ancestor identityHashCodes>, one entry per tracked view.
 *
 * Tracked views are looked up under each snapshot root; views not found are skipped.
 * Ancestors are walked from the tracked view outward using `View.parent`; only ancestors
 * the pipeline reports as scrollable are included.
 *
 * @return viewId to ordered ancestor identityHashCode list (closest first).
 */
internal fun computeScrollableAncestry(
    snapshot: OcclusionSnapshot,
    pipeline: PixelCopyCapturePipeline
): suspend CoroutineScope.() -> Map<Int, List<Int>> = {
    val result = LinkedHashMap<Int, List<Int>>()
    for (snap in snapshot.roots) {
        // A failure here skips this root's remaining views, but entries already stored are kept.
        try {
            val root = snap.rootData.ref
            for (r in snap.rects) {
                try {
                    // Views not found under this root get no entry.
                    val view = pipeline.findViewByViewId(r.viewId, root) ?: continue
                    val chain = ArrayList<Int>()
                    var parent: ViewParent? = view.parent
                    // The walk stops at the first parent that is not a View.
                    while (parent is View) {
                        val group: View = parent
                        if (pipeline.isScrollable(group)) {
                            chain.add(System.identityHashCode(group))
                        }
                        parent = group.parent
                    }
                    // A later root with the same viewId overwrites this chain. No scrollable
                    // ancestors stores an empty list.
                    result[r.viewId] = chain
                } catch (e: Exception) { /* skip tracked view entry on failure */ }
            }
        } catch (e: Exception) { /* skip root entry on failure */ }
    }
    result
}
