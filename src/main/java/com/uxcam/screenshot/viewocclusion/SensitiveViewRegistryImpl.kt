/*
 * Tracks which views must be hidden in screenshots: views registered manually, views explicitly
 * allowed, and views supplied automatically for each ViewRoot. Every mutating method runs its work
 * on the main looper, either inline or posted through the handler. Readers on other threads block
 * for up to 100 ms waiting for a main-thread snapshot. A single shared detach listener prunes auto
 * entries when views leave their window. Manual registrations are also stored as descriptors built
 * from id, context signature, window type, child-index path and class name, so
 * bindManualDescriptors can find matching views in a newly attached root and register them again.
 */
package com.uxcam.screenshot.viewocclusion

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.uxcam.shared.state.TransitionOcclusionRect
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class SensitiveViewRegistryImpl : SensitiveViewRegistry {

    // Manually registered views and whether they block gestures
    private val manualViews = WeakHashMap<View, Meta>()
    // Views explicitly allowed; they are never tracked as sensitive
    private val manualAllowViews = WeakHashMap<View, Unit>()

    // Auto entries, keyed weakly by ViewRoot so they go away together with the root.
    private val autoViewsByRoot = WeakHashMap<ViewRoot, WeakHashMap<View, Meta>>()

    // Tracks which views have a detach listener attached (WeakHashMap = cleaned up when view GC'd)
    private val listenedViews = WeakHashMap<View, Boolean>()

    // Replay-on-bind descriptors (keyed by descriptor, not View, to survive GC)
    private val manualDescriptors = LinkedHashMap<ManualDescriptor, ManualDescriptorEntry>()

    /**
     * Bound to the main looper, so every posted update runs on the same thread as the inline path.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Single listener instance shared by all watched views.
    private val prunerListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        // Only auto maps and the watch record are pruned; manualViews keeps detached views, and
        // readers filter them with isAttachedToWindow.
        override fun onViewDetachedFromWindow(v: View) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (map in autoViewsByRoot.values) {
                    map.remove(v)
                }
                listenedViews.remove(v)
            } else {
                handler.post {
                    for (map in autoViewsByRoot.values) {
                        map.remove(v)
                    }
                    listenedViews.remove(v)
                }
            }
        }
    }

    private fun watchView(view: View) {
        try {
            // put returns the previous value, so a true result means the listener was already
            // added for this view.
            if (listenedViews.put(view, true) == true) return
            // Removing before adding keeps the listener from being attached twice. This matters
            // because clearViewInstances empties listenedViews but leaves the listener on the
            // views.
            view.removeOnAttachStateChangeListener(prunerListener)
            view.addOnAttachStateChangeListener(prunerListener)
        } catch (_: Exception) {
            // best-effort only
        }
    }

    /**
     * Removal relies on the custom equals and hashCode, so it removes an entry matching the view's
     * current id, or its path and class, within the same window. If the view's root is not a
     * ViewGroup, fromView yields null and nothing is removed.
     */
    private fun forgetManualDescriptor(view: View) {
        val descriptor = ManualDescriptor.fromView(view) ?: return
        manualDescriptors.remove(descriptor)
    }

    /**
     * Clears any allow mark first, so an allowed view can become sensitive again. An equal
     * descriptor is updated in place, so re-registering changes blockGestures without adding a
     * second entry.
     */
    fun registerManual(view: View, blockGestures: Boolean) {
        // Both branches repeat the same steps, so a change to one must be made to the other.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            manualAllowViews.remove(view)
            manualViews[view] = Meta(blockGestures)
            val desc = ManualDescriptor.fromView(view)
            if (desc != null) {
                val existing = manualDescriptors[desc]
                if (existing != null) {
                    existing.blockGestures = blockGestures
                } else {
                    manualDescriptors[desc] = ManualDescriptorEntry(desc, blockGestures)
                }
            }
            watchView(view)
        } else {
            handler.post {
                manualAllowViews.remove(view)
                manualViews[view] = Meta(blockGestures)
                val desc = ManualDescriptor.fromView(view)
                if (desc != null) {
                    val existing = manualDescriptors[desc]
                    if (existing != null) {
                        existing.blockGestures = blockGestures
                    } else {
                        manualDescriptors[desc] = ManualDescriptorEntry(desc, blockGestures)
                    }
                }
                watchView(view)
            }
        }
    }

    /**
     * Leaves auto entries and the attached detach listener untouched.
     */
    fun unregisterManual(view: View) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            manualAllowViews.remove(view)
            manualViews.remove(view)
            forgetManualDescriptor(view)
        } else {
            handler.post {
                manualAllowViews.remove(view)
                manualViews.remove(view)
                forgetManualDescriptor(view)
            }
        }
    }

    /**
     * Drops the manual entry and its descriptor. It does not touch autoViewsByRoot; later
     * replaceAuto and bindManualDescriptors calls skip the view.
     */
    fun setManualAllow(view: View) {
        val apply: () -> Unit = {
            manualViews.remove(view)
            manualAllowViews[view] = Unit
            forgetManualDescriptor(view)
            watchView(view)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) apply() else handler.post(apply)
    }

    fun clearAll() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            manualViews.clear()
            manualAllowViews.clear()
            clearViewInstances()
            manualDescriptors.clear()
        } else {
            handler.post {
                manualViews.clear()
                manualAllowViews.clear()
                clearViewInstances()
                manualDescriptors.clear()
            }
        }
    }

    /**
     * Only the allow-list is cleared; manual entries and descriptors stay.
     */
    fun clearManualAllow() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            manualAllowViews.clear()
        } else {
            handler.post {
                manualAllowViews.clear()
            }
        }
    }

    /**
     * Detach listeners stay attached to the views; only the bookkeeping is dropped.
     */
    fun clearViewInstances() {
        val apply: () -> Unit = {
            autoViewsByRoot.clear()
            listenedViews.clear()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) apply() else handler.post(apply)
    }

    override fun setSensitiveViews(viewRoot: ViewRoot, views: Set<View>) = replaceAuto(viewRoot, views)

    override fun getSensitiveViews(viewRoot: ViewRoot): Set<RegistryEntry> = snapshot(viewRoot)

    /**
     * Goes through the detach handler, so only auto entries and the watch record are removed,
     * never a manual registration.
     */
    override fun removeView(view: View) = prunerListener.onViewDetachedFromWindow(view)

    /**
     * Replaces the whole auto set for one root. Example: allAuto {A, B, C} with B allowed gives a
     * map of {A, C}, applied 2 and skipped 1. Views that are also manual are still stored here;
     * readers give the manual entry precedence.
     */
    fun replaceAuto(root: ViewRoot, allAuto: Set<View>) {
        val compute: () -> Unit = {
            val rootMap = autoViewsByRoot.getOrPut(root) { WeakHashMap() }
            rootMap.clear()
            var skipped = 0
            allAuto.forEach { v ->
                if (!manualAllowViews.containsKey(v)) {
                    // Earlier entries in rootMap were cleared above; the map holds only this
                    // call's views. The applied count below is the whole map after the update.
                    rootMap[v] = Meta(blockGestures = true)
                    watchView(v)
                } else skipped++
            }
            if (rootMap.isEmpty()) {
                // An empty map is dropped, so collectEntries sees null for this root instead of an
                // empty map.
                autoViewsByRoot.remove(root)
            }
            SensitiveViewTelemetry.autoReplaceCalls.incrementAndGet()
            SensitiveViewTelemetry.autoViewsApplied.addAndGet(rootMap.size)
            SensitiveViewTelemetry.autoViewsSkipped.addAndGet(skipped)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) compute() else handler.post(compute)
    }

    fun snapshot(root: ViewRoot): Set<RegistryEntry> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return collectEntries(root)
        }
        // countDown and await order the write to out before the read. If the 100 ms wait times
        // out, the empty set is returned and the late result is discarded.
        val latch = CountDownLatch(1)
        var out: Set<RegistryEntry> = emptySet()
        handler.post { out = collectEntries(root); latch.countDown() }
        try {
            if (!latch.await(100, TimeUnit.MILLISECONDS)) {
                Log.w("SensitiveViewRegistry", "SensitiveViewRegistryImpl: Timeout waiting for main-thread snapshot")
            }
        } catch (e: InterruptedException) {
            Log.w("SensitiveViewRegistry", "SensitiveViewRegistryImpl: Snapshot interrupted", e)
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread().interrupt()
        }
        return out
    }

    /**
     * Same wait pattern as snapshot, with an empty list on timeout or interrupt.
     */
    fun transitionRects(): List<TransitionOcclusionRect> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return collectTransitionRects()
        }
        val latch = CountDownLatch(1)
        var out: List<TransitionOcclusionRect> = emptyList()
        handler.post { out = collectTransitionRects(); latch.countDown() }
        try {
            if (!latch.await(100, TimeUnit.MILLISECONDS)) {
                Log.w("SensitiveViewRegistry", "SensitiveViewRegistryImpl: Timeout waiting for transition rects")
            }
        } catch (e: InterruptedException) {
            Log.w("SensitiveViewRegistry", "SensitiveViewRegistryImpl: Transition rects interrupted", e)
            Thread.currentThread().interrupt()
        }
        return out
    }

    /**
     * For a newly bound root, re-finds each stored descriptor's view and registers it manually
     * with the stored gesture flag. A root that is not a ViewGroup, or an empty descriptor map,
     * does nothing.
     */
    fun bindManualDescriptors(view: View) {
        val apply: () -> Unit = {
            val root = view as? ViewGroup
            if (root != null && manualDescriptors.isNotEmpty()) {
                // Computed the same way as in fromView, so matchesWindow compares values of the
                // same kind.
                val contextSig = root.context.signatureOf()
                val windowType = (root.layoutParams as? WindowManager.LayoutParams)?.type
                for (entry in manualDescriptors.values) {
                    val descriptor = entry.descriptor
                    if (!descriptor.matchesWindow(contextSig, windowType)) continue
                    val resolved = descriptor.resolveView(root) ?: continue
                    if (manualAllowViews.containsKey(resolved)) continue
                    // A view that is already manual keeps its current flag instead of taking the
                    // descriptor's flag.
                    if (!manualViews.containsKey(resolved)) {
                        manualViews[resolved] = Meta(entry.blockGestures)
                        watchView(resolved)
                    }
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) apply() else handler.post(apply)
    }

    // ── Impl-internal helpers ─────────────────────────────────────────────────

    fun collectTransitionRects(): List<TransitionOcclusionRect> {
        val results = ArrayList<TransitionOcclusionRect>()
        // Reused for every view to hold the x and y screen coordinates.
        val tmp = IntArray(2)

        // Manual views come first, from every window, with no root filter.
        for ((view, m) in manualViews) {
            try {
                // Views that are hidden themselves or through an ancestor are skipped.
                if (!view.isShown || view.visibility != View.VISIBLE) continue
                if (!view.isAttachedToWindow) continue
                view.getLocationOnScreen(tmp)
                val w = view.width
                val h = view.height
                // A view with zero size yields no rectangle.
                if (w <= 0 || h <= 0) continue
                // Example: location (10, 20) with size 100x50 gives Rect(10, 20, 110, 70).
                results.add(TransitionOcclusionRect(Rect(tmp[0], tmp[1], tmp[0] + w, tmp[1] + h), m.blockGestures))
            } catch (_: Exception) {
                continue
            }
        }

        for ((_, rootMap) in autoViewsByRoot) {
            for ((view, m) in rootMap) {
                // Views already emitted as manual are skipped, so each view gives at most one
                // rectangle. Auto views from all roots are included.
                if (manualViews.containsKey(view)) continue
                try {
                    if (!view.isShown || view.visibility != View.VISIBLE) continue
                    if (!view.isAttachedToWindow) continue
                    view.getLocationOnScreen(tmp)
                    val w = view.width
                    val h = view.height
                    if (w <= 0 || h <= 0) continue
                    results.add(TransitionOcclusionRect(Rect(tmp[0], tmp[1], tmp[0] + w, tmp[1] + h), m.blockGestures))
                } catch (_: Exception) {
                    continue
                }
            }
        }

        return results
    }

    private fun collectEntries(root: ViewRoot): Set<RegistryEntry> {
        val rootView = root.viewRoot

        // Auto WeakHashMap is keyed by ViewRoot — O(1) lookup, no cross-root scan.
        val rootMap = autoViewsByRoot[root]

        return buildSet {
            // manualViews is not split by root, so membership is tested by comparing each view's
            // rootView with this root's view.
            for ((v, m) in manualViews) {
                val belongs = try {
                    v.rootView == rootView
                } catch (_: Exception) {
                    false
                }
                if (belongs && v.isAttachedToWindow) {
                    add(RegistryEntry(v, Source.MANUAL, m.blockGestures))
                }
            }
            if (rootMap != null) {
                for ((v, m) in rootMap) {
                    // Manual takes precedence, so a view in both maps appears once, as MANUAL.
                    if (!manualViews.containsKey(v) && v.isAttachedToWindow) {
                        add(RegistryEntry(v, Source.AUTO, m.blockGestures))
                    }
                }
            }
        }
    }

    private data class Meta(val blockGestures: Boolean)

    /**
     * blockGestures is mutable so registerManual can update an existing descriptor in place.
     */
    private data class ManualDescriptorEntry(
        val descriptor: ManualDescriptor,
        var blockGestures: Boolean
    )

    internal data class ManualDescriptor(
        private val viewId: Int,
        private val contextSignature: String?,
        private val windowType: Int?,
        private val hierarchyPath: List<Int>?,
        private val viewClassName: String?
    ) {
        companion object {
            fun fromView(view: View): ManualDescriptor? {
                // Without a ViewGroup root no descriptor is made, and the view cannot be replayed
                // on bind.
                val root = view.rootView as? ViewGroup ?: return null
                val contextSig = root.context.signatureOf()
                val windowType = (root.layoutParams as? WindowManager.LayoutParams)?.type
                // The root itself is encoded as an empty path.
                val path: List<Int>? = if (root === view) {
                    emptyList()
                } else {
                    val indices = ArrayList<Int>()
                    var current: View = view
                    // Walks up from the view, recording its index in each parent until the root is
                    // reached.
                    while (current !== root) {
                        val parent = current.parent as? ViewGroup ?: break
                        val index = parent.indexOfChild(current)
                        // An index of -1 means the parent no longer lists this child, so the walk
                        // stops early.
                        if (index == -1) break
                        indices.add(index)
                        current = parent
                    }
                    // A broken chain gives a null path; the descriptor can then resolve only
                    // through its id.
                    if (current !== root) {
                        null
                    } else {
                        // Indices were collected leaf to root. Example: a view that is child 2 of
                        // a group, which is child 0 of the root, gives [2, 0], reversed to [0, 2].
                        Collections.reverse(indices)
                        indices
                    }
                }
                return ManualDescriptor(
                    viewId = view.id,
                    contextSignature = contextSig,
                    windowType = windowType,
                    hierarchyPath = path,
                    viewClassName = view.javaClass.name
                )
            }
        }

        /**
         * A null stored field acts as a wildcard and matches any value.
         */
        fun matchesWindow(contextSig: String?, windowType: Int?): Boolean {
            val contextOk = this.contextSignature == null || this.contextSignature == contextSig
            val windowOk = this.windowType == null || this.windowType == windowType
            return contextOk && windowOk
        }

        /**
         * The id lookup is tried first, and the found view must also have the same class. If it
         * fails, the child-index path is followed from the root.
         */
        fun resolveView(root: ViewGroup): View? {
            if (viewId != View.NO_ID) {
                val found = root.findViewById<View>(viewId)
                if (found != null && matchesClass(found)) return found
            }
            val path = hierarchyPath ?: return null
            var current: View = root
            if (path.isEmpty()) {
                // An empty path refers to the root itself.
                return if (matchesClass(root)) root else null
            }
            for (index in path) {
                val group = current as? ViewGroup ?: return null
                // An out-of-range index means the layout has changed, so resolution fails.
                if (index < 0 || index >= group.childCount) return null
                current = group.getChildAt(index)
            }
            return if (matchesClass(current)) current else null
        }

        /**
         * A descriptor with no class name can never resolve a view.
         */
        private fun matchesClass(view: View): Boolean =
            viewClassName != null && view.javaClass.name == viewClassName

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ManualDescriptor) return false
            if (windowType != other.windowType) return false
            if (contextSignature != other.contextSignature) return false
            // When both descriptors have ids, the id alone decides within the same window and
            // context. Otherwise the path and class name are compared.
            if (viewId != View.NO_ID && other.viewId != View.NO_ID) {
                return viewId == other.viewId
            }
            if (hierarchyPath != other.hierarchyPath) return false
            return viewClassName == other.viewClassName
        }

        override fun hashCode(): Int {
            var result = contextSignature?.hashCode() ?: 0
            if (viewId != View.NO_ID) {
                // With an id, the hash uses only context, window type and id. Example: a null
                // context signature, window type 2 and id 5 give 0 + 62 + 5 = 67.
                return 31 * result + 31 * (windowType ?: 0) + viewId
            }
            result = 31 * result + (windowType ?: 0)
            result = 31 * result + (hierarchyPath?.hashCode() ?: 0)
            result = 31 * result + (viewClassName?.hashCode() ?: 0)
            return result
        }
    }
}
