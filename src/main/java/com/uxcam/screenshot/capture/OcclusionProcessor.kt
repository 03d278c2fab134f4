/*
 * Masks sensitive regions in an already captured screen bitmap. processOcclusions resolves a
 * screen-level rule by name. Unless that rule is a solid overlay, it draws filled rects for
 * registry views, transition snapshots, cross-platform rects, state-holder rects, composables and,
 * behind a flag, WebViews. It then applies a blur or AI text rule, blacks out secure windows and
 * paints the keyboard area. View-based sources reach canvas space through mapPixelCopyRect or
 * mapRectToCanvas, chosen by capture method and by whether the rect lies in the activity's own
 * window. View rects are read on the main thread and cached per view, so a view briefly without
 * size or location is still masked.
 */
package com.uxcam.screenshot.capture

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenshot.ai.AITextOcclusionEngine
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.keyboardoverlay.KeyboardRectProvider
import com.uxcam.screenshot.model.UXCamAITextOcclusion
import com.uxcam.screenshot.model.UXCamBlur
import com.uxcam.screenshot.model.UXCamOcclusion
import com.uxcam.screenshot.model.UXCamOverlay
import com.uxcam.screenshot.repository.ComposeOcclusionRepository
import com.uxcam.screenshot.repository.OcclusionRulesRepository
import com.uxcam.screenshot.state.ScreenshotStateHolder
import com.uxcam.screenshot.viewocclusion.RegistryEntry
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistry
import com.uxcam.screenshot.viewocclusion.ViewRoot
import com.uxcam.shared.state.TransitionOcclusionSnapshot
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collaborators supply the rect sources and the screen rules. A null aiTextOcclusionEngine makes
 * AI text rules record a disabled event and draw nothing. The paints, the rect cache and the
 * keyboard provider are per-instance state, so concurrent processOcclusions calls on one instance
 * share them.
 */
internal class OcclusionProcessor(
    private val sensitiveViewRegistry: SensitiveViewRegistry,
    private val composeOcclusionRepository: ComposeOcclusionRepository,
    private val screenshotStateHolder: ScreenshotStateHolder,
    private val occlusionRulesRepository: OcclusionRulesRepository,
    private val aiTextOcclusionEngine: AITextOcclusionEngine?,
    private val telemetry: FrameCaptureTelemetry,
    private val config: OcclusionConfig
) {

    /**
     * Fill for every view, composable, pending, state, transition and AI text rect; its color
     * comes from config and is fixed at construction.
     */
    private val overlayPaint = Paint().apply { color = config.occlusionColor; style = Paint.Style.FILL }
    /**
     * Separate fill for the keyboard area, used by both the insets path and the legacy fallback.
     */
    private val keyboardPaint = Paint().apply { color = 0xFFCCCCCC.toInt(); style = Paint.Style.FILL }
    /**
     * Anti-aliased label paint; drawKeyboardLabel measures text with it, so changing textSize also
     * moves the centring.
     */
    private val labelPaint = Paint().apply {
        color = 0xFF000000.toInt()
        isAntiAlias = true
        textSize = KEYBOARD_LABEL_TEXT_SIZE
    }
    /**
     * Last good rect per view, keyed weakly so entries vanish once a view is collected.
     * buildRectSnapshot falls back to it when a view reports zero size or location lookup throws,
     * and evicts it when the view is hidden or leaves the root.
     */
    private val rectCache = WeakHashMap<View, OcclusionRectSnapshot>()
    /**
     * Built once from config and shared by the insets path, the legacy fallback and the filter
     * that drops rects under the keyboard.
     */
    private val keyboardRectProvider = KeyboardRectProvider(config.keyboardOverlayConfig)

    /**
     * Processes occlusions on the captured frame.
     *
     * Pipeline:
     * 1. Resolve the occlusion configured for the screen
     * 2. Apply registry, transition and other view-based occlusions
     * 3. Apply overlay-based occlusions
     * 4. Mask secure windows and the keyboard
     *
     * @param request The original capture request
     * @param frame The captured frame
     * @return The frame with occlusions applied, or the frame as it was when processing failed
     */
    suspend fun processOcclusions(
        request: FrameCaptureRequest,
        frame: CapturedFrame,
    ): CapturedFrame = withContext(Dispatchers.Default) {
        // An explicit tag on the request wins; otherwise the activity's simple class name is used.
        val screenTag = request.screenTagName ?: request.activity::class.java.simpleName

        // Reading the shared screen state may throw; a failure means only the request's own screen
        // names are used and no transition snapshot is drawn.
        val screenSnapshot =
            try {
                ScreenshotModule.getInstance().screenStateStore.getCurrentSnapshot()
            } catch (e: Exception) {
                null
            }
        val screenName = resolveScreenName(screenSnapshot?.screenName, request.occlusionScreenName)
        val fallbackScreenName =
            resolveScreenName(screenSnapshot?.previousScreenName, request.previousScreenName)

        // Names to look up a configured occlusion for, in order of priority
        val candidateNames =
            listOfNotNull(
                screenName?.takeIf { it.isNotBlank() },
                screenTag.takeIf { it.isNotBlank() && it != screenName },
                fallbackScreenName?.takeIf {
                    // Example: screenName Checkout, tag CheckoutActivity and previous Cart give
                    // the lookup order Checkout, CheckoutActivity, Cart. A previous name equal to
                    // either earlier one is dropped, and distinct removes any other repeat.
                    it.isNotBlank() && it != screenName && it != screenTag
                },
            )
                .distinct()

        // The timer spans the whole occlusion pass; markOccluded adds its elapsed time to the
        // capture time.
        val timer = telemetry.createTimer()
        // Held in a var because an orientation change replaces it with a copy that has no
        // snapshot; later stages must read this variable, not the frame parameter.
        var capturedFrame = frame
        try {
            var occlusionSnapshot = capturedFrame.occlusionSnapshot
            // A snapshot taken in another orientation than the frame no longer matches its geometry
            val orientationChanged =
                occlusionSnapshot != null &&
                    occlusionSnapshot.contentWidth > 0f &&
                    occlusionSnapshot.contentHeight > 0f &&
                    (occlusionSnapshot.contentWidth > occlusionSnapshot.contentHeight) !=
                    (capturedFrame.bitmap.width > capturedFrame.bitmap.height)
            // Example: a snapshot with content 1080x2400 is portrait while a 2400x1080 bitmap is
            // landscape, so the snapshot is discarded. A snapshot with zero content size is never
            // treated as mismatched.
            if (orientationChanged) {
                // The copy carries no snapshot, so applyRegistryOcclusions collects a fresh one.
                capturedFrame = capturedFrame.copy(occlusionSnapshot = null)
                occlusionSnapshot = null
            }

            // Canvas draws straight into the frame's bitmap, so every stage below edits it in
            // place. An immutable bitmap makes this constructor throw, and the outer catch then
            // returns the frame without the occluded flag.
            val canvas = Canvas(capturedFrame.bitmap)
            // The first candidate name whose rule resolves to non-null wins. A lookup that throws
            // counts as no rule for that name, and the next name is tried.
            val occlusion =
                candidateNames.firstNotNullOfOrNull { name ->
                    try {
                        occlusionRulesRepository.resolveOcclusion(name)
                    } catch (e: Exception) {
                        null
                    }
                }

            if (occlusion is UXCamOverlay) {
                // An overlay covers the whole screen, so no other occlusion is needed
                applyFullScreenOcclusion(canvas, capturedFrame.bitmap, occlusion, request.activity)
            } else {
                // Drawn first, so every later pass paints above these rects. Its filter also drops
                // rects hidden under later windows or the keyboard.
                applyRegistryOcclusions(canvas, request, capturedFrame, occlusionSnapshot)

                // Transition rects come only from the shared screen state, so when that read
                // failed above, none are drawn.
                val transitionSnapshot = screenSnapshot?.transitionOcclusionSnapshot
                if (transitionSnapshot != null) {
                    applyTransitionOcclusions(canvas, request, capturedFrame, transitionSnapshot)
                }
                applyPendingRects(canvas, request, capturedFrame)
                applyStateRects(canvas, request, capturedFrame)
                applyComposableOcclusions(canvas, request, capturedFrame)
                // WebView rects come from the occlusion snapshot, which is null after an
                // orientation change, so the flag alone does not guarantee any drawing.
                if (FrameCaptureFeatureFlags.isFeatureEnabled("webview_occlusion_new_pipeline_enabled")) {
                    applyWebViewOcclusions(canvas, request, capturedFrame, occlusionSnapshot)
                }
                // A blur or AI text rule is applied after the view rects, on top of them; an
                // overlay rule never reaches this branch.
                if (occlusion != null) {
                    applyFullScreenOcclusion(canvas, capturedFrame.bitmap, occlusion, request.activity)
                }

                // Secure windows are blacked out completely
                try {
                    // Bitwise test of the activity window's flags. The black fill comes after all
                    // rect passes, and the keyboard pass returns early for secure windows, so the
                    // frame stays fully black.
                    if ((request.activity.window.attributes.flags and
                            WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                        canvas.drawColor(android.graphics.Color.BLACK)
                    }
                } catch (e: Exception) {
                }

                // The keyboard is painted last, above every rect; if the insets path throws, it
                // falls back to a bottom strip.
                if (config.enableKeyboardOverlay) {
                    applyKeyboardOverlayInsets(canvas, request, capturedFrame)
                }
            }

            // Reached only when every stage returned. An exception escaping any stage skips
            // marking, and the catch returns the frame with whatever was already drawn.
            markOccluded(capturedFrame, timer.stop())
        } catch (e: Exception) {
            capturedFrame
        }
    }

    /**
     * Picks the screen name from the current screen state, falling back to the one of the request.
     */
    private fun resolveScreenName(stateName: String?, requestName: String?): String? =
        stateName?.takeIf { it.isNotBlank() } ?: requestName

    /**
     * Suspends to collect registry rects on the main thread and pairs them with the display size.
     * processOcclusions later compares that size against the bitmap to detect an orientation
     * change.
     */
    suspend fun prepareSnapshot(request: FrameCaptureRequest): OcclusionSnapshot {
        val roots = collectRegistrySnapshots(request)
        val metrics = request.activity.resources.displayMetrics
        return OcclusionSnapshot(
            roots = roots,
            contentWidth = metrics.widthPixels.toFloat(),
            contentHeight = metrics.heightPixels.toFloat()
        )
    }

    /**
     * Same view walk as collectRegistrySnapshots, but on the caller's thread with no dispatcher
     * switch. Roots with no registered views or no usable rects are left out, and a root that
     * throws is skipped.
     */
    fun captureSnapshot(request: FrameCaptureRequest): OcclusionSnapshot {
        val result = mutableListOf<OcclusionRootSnapshot>()
        request.viewRoots.forEach { rootData ->
            try {
                val registryViews = sensitiveViewRegistry.getSensitiveViews(ViewRoot(rootData.view.rootView))
                if (registryViews.isEmpty()) return@forEach

                val rects = mutableListOf<OcclusionRectSnapshot>()
                registryViews.forEach { entry ->
                    buildRectSnapshot(entry, rootData)?.let { rects += it }
                }
                if (rects.isNotEmpty()) {
                    result += OcclusionRootSnapshot(rootData = rootData, rects = rects)
                }
            } catch (e: Exception) {
                // Swallow and continue; occlusion is best-effort.
            }
        }
        val metrics = request.activity.resources.displayMetrics
        return OcclusionSnapshot(
            roots = result,
            contentWidth = metrics.widthPixels.toFloat(),
            contentHeight = metrics.heightPixels.toFloat()
        )
    }

    /**
     * Rect source order: the snapshot passed in, then the frame's own snapshot if it has roots,
     * then a fresh collection on the main thread. A non-null but empty list passed in is kept as
     * it is and draws nothing.
     */
    private suspend fun applyRegistryOcclusions(
        canvas: Canvas,
        request: FrameCaptureRequest,
        capturedFrame: CapturedFrame,
        occlusionSnapshot: OcclusionSnapshot?
    ) {
        val captureMethod = capturedFrame.metadata.captureMethod
        val roots = occlusionSnapshot?.roots ?: capturedFrame.occlusionSnapshot?.roots?.takeIf { it.isNotEmpty() }
            ?: collectRegistrySnapshots(request)
        
        // Get keyboard overlay rects to check if rects are under keyboard
        val keyboardRects = try {
            // Keyboard rects feed the IME coverage test in isRectFiltered; any failure only
            // disables that test.
            getKeyboardOverlayRectsInScreen(request)
        } catch (_: Throwable) {
            emptyList()
        }
        
        // Filter out rects that are covered by opaque views in higher decor views OR under keyboard
        val filteredRoots = if (roots.isNotEmpty()) {
            // A root whose rects are all filtered out is dropped entirely.
            roots.mapNotNull { rootSnapshot ->
                val filtered = rootSnapshot.rects.filter { rect ->
                    !isRectFiltered(
                        rect = rect,
                        rootData = rootSnapshot.rootData,
                        allRoots = request.viewRoots,
                        keyboardRects = keyboardRects,
                        captureMethod = captureMethod,
                        activityName = request.activity.javaClass.simpleName
                    )
                }
                if (filtered.isNotEmpty()) OcclusionRootSnapshot(rootSnapshot.rootData, filtered) else null
            }
        } else {
            roots
        }
        
        val rootsSource = filteredRoots
        if (rootsSource.isEmpty()) return
        
        rootsSource.forEach { rootSnapshot ->
            val rootData = rootSnapshot.rootData
            // Compares root views to tell a popup or dialog window from the activity's own window.
            val isSecondaryWindow = rootData.view.rootView != request.activity.window.decorView.rootView
            rootSnapshot.rects.forEach { rect ->
                val mapped = when {
                    // Secondary windows under PixelCopy use the absolute screen rect, mapped
                    // relative to the activity window. Every other case maps the window-relative
                    // rect with its owning root.
                    captureMethod == "PixelCopy" && isSecondaryWindow -> mapPixelCopyRect(rect.screenRect, canvas, request)
                    else -> mapRectToCanvas(rect.windowRect, canvas, rootData, request, captureMethod)
                }
                canvas.drawRect(mapped, overlayPaint)
            }
        }
    }
    
    /**
     * Returns true when a rect lies behind a later root in viewRoots. Either an opaque
     * color-background window covers at least RECT_COVERED_THRESHOLD of its area, or, for IME
     * windows, a keyboard rect does. Only roots after the rect's own root are examined, so list
     * order decides stacking.
     */
    private fun isRectFiltered(
        rect: OcclusionRectSnapshot,
        rootData: ViewRootData,
        allRoots: List<ViewRootData>,
        keyboardRects: List<RectF>,
        captureMethod: String,
        activityName: String
    ): Boolean {
        val rectBounds = rect.screenRect
        // An empty rect is never filtered, which also keeps the area divisions below away from
        // zero.
        if (rectBounds.isEmpty) return false
        
        val viewId = rect.viewId
        val viewClassName = rect.viewClassName
        
        // Find the index of current root
        val currentRootIndex = allRoots.indexOfFirst { it.view.rootView == rootData.view.rootView }
        // A rect whose root is no longer in the request is kept rather than filtered.
        if (currentRootIndex == -1) return false
        
        // Get current root's window token to check if it's from the same activity
        val currentWindowToken = try {
            rootData.layoutParams.token
        } catch (_: Throwable) {
            null
        }
        
        for (i in (currentRootIndex + 1) until allRoots.size) {
            val laterRootData = allRoots[i]
            val laterRoot = laterRootData.view
            val laterWindowManager = laterRootData.layoutParams
            
            // Only opaque backgrounds
            val background = laterRoot.background ?: continue
            // Only a ColorDrawable counts as a cover; image or gradient backgrounds never filter a
            // rect.
            val colorDrawable = background as? ColorDrawable ?: continue
            if (colorDrawable.alpha != 255) continue
            
            // Skip windows without a type and base application windows of the same decor view
            val laterWindowType = try {
                laterWindowManager.type
            } catch (_: Throwable) {
                0
            }
            // Type 0 also results from a failed type read; such windows never filter.
            if (laterWindowType == 0) continue
            if (laterWindowType == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                // A base application window sharing the rect's own decor view is that same window,
                // not a cover.
                if (laterRoot.rootView == rootData.view.rootView) continue
            }
            
            // Check if the later window belongs to the same activity
            val laterWindowToken = try {
                laterWindowManager.token
            } catch (_: Throwable) {
                null
            }
            
            // Unknown tokens count as the same activity. A window is treated as another activity's
            // only when both tokens are known and differ.
            val isDifferentActivity = currentWindowToken != null && laterWindowToken != null && 
                                       currentWindowToken != laterWindowToken
            
            // Windows of other activities are ignored when capturing with PixelCopy
            if (!isDifferentActivity || captureMethod != "PixelCopy") {
                // Reached for same-activity windows under any capture method, and for other
                // activities' windows when not using PixelCopy.
                if (laterWindowType == WindowManager.LayoutParams.TYPE_INPUT_METHOD ||
                    laterWindowType == WindowManager.LayoutParams.TYPE_INPUT_METHOD_DIALOG
                ) {
                    // Keyboard window: check coverage by keyboard overlay
                    if (keyboardRects.isNotEmpty()) {
                        // Example: a 100x100 rect has area 10000. A keyboard rect overlapping
                        // 99x100 of it covers 9900, a ratio of 0.99, which meets 0.98 and filters
                        // the rect. Each keyboard rect is tested alone; overlaps are not summed.
                        val rectArea = rectBounds.width() * rectBounds.height()
                        if (rectArea > 0) {
                            for (keyRect in keyboardRects) {
                                val intersection = RectF()
                                if (intersection.setIntersect(rectBounds, keyRect)) {
                                    val coveredArea = intersection.width() * intersection.height()
                                    if (coveredArea / rectArea >= RECT_COVERED_THRESHOLD) {
                                        Log.d(
                                            TAG,
                                            "[ViewBased] Filtered IME coverage activity=$activityName view=${viewClassName} id=${viewId} rect=$rectBounds overlay=${keyboardRects}"
                                        )
                                        return true
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Check if rect is covered by the later window
                    val laterRect = laterRootData.winFrame
                    // The later window's whole frame counts as covered area, since its background
                    // was checked to be a fully opaque color.
                    val laterRootRect = RectF(laterRect)
                    val intersection = RectF()
                    if (intersection.setIntersect(rectBounds, laterRootRect)) {
                        val coveredArea = intersection.width() * intersection.height()
                        val rectArea = rectBounds.width() * rectBounds.height()
                        if (rectArea > 0 && coveredArea / rectArea >= RECT_COVERED_THRESHOLD) {
                            Log.d(
                                TAG,
                                "[ViewBased] Filtered by later root activity=$activityName view=${viewClassName} id=${viewId} rect=$rectBounds laterWin=$laterRect ratio=${coveredArea / rectArea}"
                            )
                            return true
                        }
                    }
                }
            }
        }
        
        return false
    }

    /**
     * Draws the view and compose rects of a transition snapshot. Both are treated as absolute
     * screen coordinates and mapped with mapPixelCopyRect whatever the capture method. Each rect
     * has its own catch, so one bad rect does not stop the rest.
     */
    private fun applyTransitionOcclusions(
        canvas: Canvas,
        request: FrameCaptureRequest,
        capturedFrame: CapturedFrame,
        occlusionSnapshot: TransitionOcclusionSnapshot
    ) {
        val paint = overlayPaint
        occlusionSnapshot.viewRects.forEach { viewRect ->
            try {
                // Registry rects are absolute screen coordinates - transform to canvas space
                val localRect = RectF(
                    viewRect.rect.left.toFloat(),
                    viewRect.rect.top.toFloat(),
                    viewRect.rect.right.toFloat(),
                    viewRect.rect.bottom.toFloat()
                )
                val canvasRect = mapPixelCopyRect(localRect, canvas, request)
                canvas.drawRect(canvasRect, paint)
            } catch (_: Exception) {
            }
        }

        occlusionSnapshot.composeRects.forEach { composeRect ->
            try {
                // Registry rects are absolute screen coordinates - transform to canvas space
                val localRect = RectF(
                    composeRect.rect.left.toFloat(),
                    composeRect.rect.top.toFloat(),
                    composeRect.rect.right.toFloat(),
                    composeRect.rect.bottom.toFloat()
                )
                val canvasRect = mapPixelCopyRect(localRect, canvas, request)
                canvas.drawRect(canvasRect, paint)
            } catch (_: Exception) {
            }
        }
    }

    private suspend fun collectRegistrySnapshots(request: FrameCaptureRequest): List<OcclusionRootSnapshot> {
        val result = mutableListOf<OcclusionRootSnapshot>()
        // Main.immediate runs inline when already on the main thread; the result list is filled
        // inside this block and returned after it.
        withContext(Dispatchers.Main.immediate) {
            request.viewRoots.forEach { rootData ->
                try {
                    val registryViews = sensitiveViewRegistry.getSensitiveViews(ViewRoot(rootData.view.rootView))
                    if (registryViews.isEmpty()) return@forEach

                    val rects = mutableListOf<OcclusionRectSnapshot>()
                    registryViews.forEach { entry ->
                        buildRectSnapshot(entry, rootData)?.let { rects += it }
                    }
                    if (rects.isNotEmpty()) {
                        result += OcclusionRootSnapshot(rootData = rootData, rects = rects)
                    }
                } catch (e: Exception) {
                    // Swallow and continue; occlusion is best-effort.
                }
            }
        }
        return result
    }

    /**
     * Produces window and screen rects for one registered view, keyed by its identity hash so
     * findViewByIdentityHash can locate it later. Hidden views and views from another root return
     * null and lose their cached rect.
     */
    private fun buildRectSnapshot(entry: RegistryEntry, rootData: ViewRootData): OcclusionRectSnapshot? {
        val view = entry.view
        val rootView = rootData.view
        if (!view.isShown || view.visibility != View.VISIBLE || view.rootView != rootView.rootView) {
            rectCache.remove(view)
            return null
        }

        val tmpLoc = IntArray(2)
        val windowLoc = IntArray(2)
        val rootLoc = IntArray(2)

        return try {
            view.getLocationOnScreen(tmpLoc)
            view.getLocationInWindow(windowLoc)
            rootView.rootView.getLocationOnScreen(rootLoc)

            val width = view.width
            val height = view.height
            // Zero size, as during layout, returns the last cached rect, or null if there is none.
            if (width <= 0 || height <= 0) {
                rectCache[view]
            } else {
                val screenRect = RectF(
                    tmpLoc[0].toFloat(),
                    tmpLoc[1].toFloat(),
                    (tmpLoc[0] + width).toFloat(),
                    (tmpLoc[1] + height).toFloat()
                )
                // windowRect is relative to the view's window and feeds mapRectToCanvas.
                // screenRect is absolute and feeds the secondary-window PixelCopy path and
                // isRectFiltered.
                val windowRect = RectF(
                    windowLoc[0].toFloat(),
                    windowLoc[1].toFloat(),
                    (windowLoc[0] + width).toFloat(),
                    (windowLoc[1] + height).toFloat()
                )
                // The class name only labels logs; a failure to read it yields a fixed text.
                val className = runCatching { view.javaClass.name }.getOrElse { "unknown" }
                val snapshot = OcclusionRectSnapshot(
                    System.identityHashCode(view),
                    windowRect,
                    screenRect,
                    entry.source,
                    className
                )
                rectCache[view] = snapshot
                snapshot
            }
        } catch (_: Throwable) {
            // When location lookup throws, the cached rect is reused and logged; with no cache the
            // view is left unmasked for this frame.
            rectCache[view]?.also {
                Log.d(
                    TAG,
                    "[ViewBased] Using cached rect (location failure) view=${view.javaClass.name} id=${System.identityHashCode(
                        view
                    )} cached=${it.windowRect}"
                )
            }
        }
    }

    /**
     * Draws composable rects offset by their parent position. The owning root is found by matching
     * root views and is null when the weakly held view has been collected. One catch wraps the
     * whole loop, so an exception ends the pass for the remaining composables.
     */
    private fun applyComposableOcclusions(
        canvas: Canvas,
        request: FrameCaptureRequest,
        capturedFrame: CapturedFrame
    ) {
        try {
            val captureMethod = capturedFrame.metadata.captureMethod
            val composables = composeOcclusionRepository.getComposables()
            composables.forEach { m ->
                val hasSnapshotOffsets = (m.parentX != 0f || m.parentY != 0f)
                val targetRoot = request.viewRoots.firstOrNull { rootData ->
                    val rv = m.view.get()?.rootView
                    rv == rootData.view.rootView
                }
                val isSecondaryWindow = targetRoot != null &&
                    targetRoot.view.rootView != request.activity.window.decorView.rootView

                // Work in ROOT-LOCAL coordinates first
                val baseRootRect = RectF(
                    m.x + m.parentX,
                    m.y + m.parentY,
                    m.right + m.parentX,
                    m.bottom + m.parentY
                )
                val adjustedRootRect = if (hasSnapshotOffsets && !isSecondaryWindow) {
                    toRootLocal(baseRootRect, targetRoot)
                } else {
                    baseRootRect
                }

                // A null targetRoot counts as the primary window.
                val mapped = if (captureMethod == "PixelCopy" && isSecondaryWindow) {
                    // Secondary window (popup/dialog): map from screen coordinates
                    mapPixelCopyRect(baseRootRect, canvas, request)
                } else {
                    // Primary window: use hasSnapshotOffsets to decide whether to subtract origin
                    mapRectToCanvas(adjustedRootRect, canvas, targetRoot, request, captureMethod)
                }
                canvas.drawRect(mapped, overlayPaint)
            }
        } catch (e: Exception) {}
    }

    /**
     * Draws cross-platform rects carried on the frame, in absolute screen coordinates, skipping
     * any that lie fully above or left of the origin. Under LegacyDraw, toRootLocal subtracts the
     * activity root origin and mapRectToCanvas adds it back, so the net step is scaling. Other
     * non-PixelCopy methods keep the subtraction.
     */
    private fun applyPendingRects(
        canvas: Canvas,
        request: FrameCaptureRequest,
        capturedFrame: CapturedFrame
    ) {
        val pending = capturedFrame.crossPlatformOcclusionRects
        if (pending.isEmpty()) return
        try {
            val captureMethod = capturedFrame.metadata.captureMethod
            val allRoots = request.viewRoots
            val activityDecor = request.activity.window.decorView
            val activityRootData = allRoots.firstOrNull { it.view.rootView == activityDecor.rootView }
            pending.forEach { r ->
                // Registry rects are absolute screen coordinates
                if (r.right > 0 && r.bottom > 0) {
                    val rectF = RectF(r)
                    val optRoot = findRootForRect(rectF, allRoots)
                    val rectVisibleInWindow = optRoot?.let { rootData ->
                        rootData.view.rootView == activityDecor.rootView
                    }

                    val mapped = when (captureMethod) {
                        "PixelCopy" -> {
                            // Registry rects are absolute screen coordinates - transform them directly
                            mapPixelCopyRect(rectF, canvas, request)
                        }
                        else -> {
                            // For LegacyDraw: registry rects are absolute - use activity decor as root
                            mapRectToCanvas(toRootLocal(rectF, activityRootData), canvas, activityRootData, request, captureMethod)
                        }
                    }
                    canvas.drawRect(mapped, overlayPaint)
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * Draws WebView rects from the occlusion snapshot. PixelCopy and unknown methods treat them as
     * screen coordinates relative to the activity window. LegacyDraw finds the root by rect
     * position, makes the rect root-local and lets mapRectToCanvas add the origin back before
     * scaling.
     */
    private fun applyWebViewOcclusions(
        canvas: Canvas,
        request: FrameCaptureRequest,
        capturedFrame: CapturedFrame,
        occlusionSnapshot: OcclusionSnapshot?
    ) {
        try {
            val webSnapshots = occlusionSnapshot?.webViewRects ?: return
            if (webSnapshots.isEmpty()) return

            val captureMethod = capturedFrame.metadata.captureMethod

            webSnapshots.forEach { snap ->
                snap.rects.forEach { rectF ->
                    // Registry rects are absolute screen coordinates
                    val mapped = when (captureMethod) {
                        "PixelCopy" -> {
                            // SurfaceView-backed WebView: use mapPixelCopyRect directly
                            mapPixelCopyRect(rectF, canvas, request)
                        }
                        "LegacyDraw" -> {
                            // TextureView-backed WebView: find correct root and subtract origin
                            val rootData = findRootForRect(rectF, request.viewRoots)
                            mapRectToCanvas(toRootLocal(rectF, rootData), canvas, rootData, request, captureMethod)
                        }
                        else -> {
                            // Unknown capture method: use mapPixelCopyRect as default
                            mapPixelCopyRect(rectF, canvas, request)
                        }
                    }
                    canvas.drawRect(mapped, overlayPaint)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Paints provider keyboard rects with the keyboard paint and a centred label. Rects go to
     * mapRectToCanvas without origin adjustment, with the root that contains or most overlaps each
     * one. Any exception switches to the bottom-strip fallback.
     */
    private suspend fun applyKeyboardOverlayInsets(
        canvas: Canvas,
        request: FrameCaptureRequest,
        capturedFrame: CapturedFrame
    ) {
        try {
            // Respect FLAG_SECURE: do not draw overlays over secure windows in insets path
            val flags = request.activity.window.attributes.flags
            // Secure frames are already filled black; returning here keeps the keyboard from being
            // drawn over that fill.
            if ((flags and WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                telemetry.logWarning("secure_window")
                return
            }
            // Queried on the main thread, like the other view reads in this class.
            val rects = withContext(Dispatchers.Main.immediate) {
                keyboardRectProvider.getOcclusionRects(request.activity)
            }
            if (rects.isEmpty()) {
                telemetry.logWarning("no_rects")
                return
            }
            val captureMethod = capturedFrame.metadata.captureMethod
            rects.forEach { r ->
                val rectF = RectF(r)
                val optRoot = findRootForRect(rectF, request.viewRoots)
                val mapped = mapRectToCanvas(rectF, canvas, optRoot, request, captureMethod)
                canvas.drawRect(mapped, keyboardPaint)
                drawKeyboardLabel(canvas, mapped)
            }
            telemetry.recordOcclusion("insets")
        } catch (e: Exception) {
            applyKeyboardOverlayLegacyFallback(canvas, request)
        }
    }

    /**
     * Draws rects posted to the shared state holder. It clears them on the empty path and in
     * finally, so each posted set reaches at most one frame.
     */
    private fun applyStateRects(
        canvas: Canvas,
        request: FrameCaptureRequest,
        capturedFrame: CapturedFrame
    ) {
        val rects = screenshotStateHolder.getOccludedRects()
        if (rects.isNullOrEmpty()) {
            screenshotStateHolder.clearOccludedRects()
            return
        }
        try {
            val captureMethod = capturedFrame.metadata.captureMethod
            rects.forEach { r ->
                // Registry rects are absolute screen coordinates
                if (r != null && r.right > 0 && r.bottom > 0) {
                    val rectF = RectF(r)
                    val optRoot = findRootForRect(rectF, request.viewRoots)
                    // A rect with no owning root is treated as lying in the activity window.
                    val rectVisibleInWindow = optRoot?.let { rootData ->
                        rootData.view.rootView == request.activity.window.decorView.rootView
                    } ?: true

                    val mapped = when {
                        // PixelCopy rects on another window take the screen-space mapping.
                        // LegacyDraw rects become root-local, and mapRectToCanvas adds the origin
                        // back. Other cases pass the rect unchanged to be scaled.
                        captureMethod == "PixelCopy" && !rectVisibleInWindow ->
                            // Registry rects are absolute screen coordinates - transform them directly
                            mapPixelCopyRect(rectF, canvas, request)

                        else -> {
                            // For other cases: use optRoot for proper root-local coordinate conversion
                            val localRect = if (captureMethod == "LegacyDraw") toRootLocal(rectF, optRoot) else rectF
                            mapRectToCanvas(localRect, canvas, optRoot, request, captureMethod)
                        }
                    }
                    canvas.drawRect(mapped, overlayPaint)
                }
            }
        } catch (e: Exception) {
            // ignore
        } finally {
            screenshotStateHolder.clearOccludedRects()
        }
    }

    /**
     * Runs text detection on the finished bitmap and paints each returned box as is, with no
     * coordinate mapping. Every outcome records a telemetry event, any Throwable included. The
     * timer stops in finally on every path, early returns too.
     */
    private fun applyFullScreenAiText(canvas: Canvas, bitmap: Bitmap, fullscreenOverlay: UXCamAITextOcclusion) {
        val timer = telemetry.createTimer()
        try {
            val engine = aiTextOcclusionEngine ?: run { telemetry.recordEvent("ai_text", "disabled"); return }
            val boxes = engine.detectTextSync(bitmap, fullscreenOverlay.language)
            if (boxes.isEmpty()) {
                telemetry.recordEvent("ai_text", "no_text")
                return
            }
            boxes.forEach { r -> canvas.drawRect(r, overlayPaint) }
            telemetry.recordEvent("ai_text", "boxes=${boxes.size}")
            telemetry.recordOcclusion("ai_text boxes=${boxes.size}")
        } catch (t: Throwable) {
            telemetry.recordEvent("ai_text_error", t.message ?: "")
        } finally {
            timer.stop()
        }
    }

    /**
     * Converts an absolute screen rect to canvas space, using the activity root's window frame as
     * both origin and source size, then clamps it. Example: frame (0,100,1080,2400) on a 540x1150
     * canvas gives ratio 0.5, so (100,300,300,500) becomes (50,100,150,200). With no matching
     * root, the rect is returned unscaled and unclamped.
     */
    private fun mapPixelCopyRect(registryRect: RectF, canvas: Canvas, request: FrameCaptureRequest): RectF {
        val canvasWidth = canvas.width.toFloat()
        val canvasHeight = canvas.height.toFloat()

        // Registry rects are absolute screen coordinates. They are made relative to the
        // activity's root window and scaled by the ratio between canvas and window size.
        // Without a matching root the rect is returned unchanged.
        val decorView = request.activity.window.peekDecorView() ?: request.activity.window.decorView
        val matchingRootData = request.viewRoots.firstOrNull {
            it.view.rootView == decorView.rootView
        } ?: return registryRect

        val contentOriginLeft = matchingRootData.winFrame.left.toFloat()
        val contentOriginTop = matchingRootData.winFrame.top.toFloat()
        val bitmapWidth = (matchingRootData.winFrame.right - matchingRootData.winFrame.left).toFloat()
        val bitmapHeight = (matchingRootData.winFrame.bottom - matchingRootData.winFrame.top).toFloat()

        // A zero or negative frame size falls back to ratio 1 instead of dividing by zero.
        val ratioX = if (bitmapWidth > 0f) canvasWidth / bitmapWidth else 1f
        val ratioY = if (bitmapHeight > 0f) canvasHeight / bitmapHeight else 1f

        // Subtract the window origin, then scale to canvas
        val canvasLeft = (registryRect.left - contentOriginLeft) * ratioX
        val canvasTop = (registryRect.top - contentOriginTop) * ratioY
        val canvasRight = (registryRect.right - contentOriginLeft) * ratioX
        val canvasBottom = (registryRect.bottom - contentOriginTop) * ratioY

        val clampedLeft = canvasLeft.coerceIn(0f, canvasWidth)
        val clampedTop = canvasTop.coerceIn(0f, canvasHeight)
        val clampedRight = canvasRight.coerceIn(0f, canvasWidth)
        val clampedBottom = canvasBottom.coerceIn(0f, canvasHeight)
        // After clamping, right and bottom are raised to left and top, so a rect fully off the
        // canvas becomes zero-width and draws nothing.
        val right = if (clampedRight < clampedLeft) clampedLeft else clampedRight
        val bottom = if (clampedBottom < clampedTop) clampedTop else clampedBottom

        return RectF(clampedLeft, clampedTop, right, bottom)
    }

    /**
     * Moves an absolute screen rect into the root's own coordinates; without a root it is unchanged.
     */
    private fun toRootLocal(rect: RectF, root: ViewRootData?): RectF {
        // Example: a root frame at left 0, top 100 turns (10,150,110,250) into (10,50,110,150).
        val originLeft = root?.winFrame?.left?.toFloat() ?: 0f
        val originTop = root?.winFrame?.top?.toFloat() ?: 0f
        return RectF(rect.left - originLeft, rect.top - originTop, rect.right - originLeft, rect.bottom - originTop)
    }

    /**
     * Chooses the owning root in three steps: first the window frame containing the rect's centre,
     * in list order; then the largest overlap; then the first root. A non-empty list therefore
     * always yields a root.
     */
    private fun findRootForRect(rect: RectF, rootList: List<ViewRootData>): ViewRootData? {
        if (rootList.isEmpty()) return null
        val cx = rect.centerX()
        val cy = rect.centerY()
        // Prefer root that contains the center
        rootList.firstOrNull { root ->
            root.winFrame.contains(cx.toInt(), cy.toInt())
        }?.let { return it }
        // Fallback: choose the root with the largest intersection area
        var best: ViewRootData? = null
        // Starting at -1 lets even a zero-area overlap set best, but only a positive area is
        // accepted below.
        var bestArea = -1f
        rootList.forEach { root ->
            val left = maxOf(rect.left, root.winFrame.left.toFloat())
            val top = maxOf(rect.top, root.winFrame.top.toFloat())
            val right = minOf(rect.right, root.winFrame.right.toFloat())
            val bottom = minOf(rect.bottom, root.winFrame.bottom.toFloat())
            val w = (right - left).coerceAtLeast(0f)
            val h = (bottom - top).coerceAtLeast(0f)
            val area = w * h
            if (area > bestArea) {
                bestArea = area
                best = root
            }
        }
        if (bestArea > 0f) return best
        // Last fallback: the first root to keep function total
        return rootList.first()
    }

    /**
     * Scales a root-relative rect to canvas space. The source size is estimated per capture
     * method: the activity root frame for PixelCopy, the largest right and bottom across roots for
     * LegacyDraw, and otherwise the canvas itself, giving ratio 1. LegacyDraw also adds the given
     * root's origin back before scaling.
     */
    private fun mapRectToCanvas(rootRect: RectF, canvas: Canvas, matchingRootData: ViewRootData?, request: FrameCaptureRequest, captureMethod: String): RectF {
        val canvasWidth = canvas.width.toFloat()
        val canvasHeight = canvas.height.toFloat()

        val isPixelCopy = captureMethod == "PixelCopy"
        val (bitmapWidthRaw, bitmapHeightRaw) = if (isPixelCopy) {
            // PixelCopy bitmap size matches decorView of context root if available, with orientation handling
            val baseRaw = try {
                val decorView = (request.activity.window.peekDecorView() ?: request.activity.window.decorView)
                val matchingRootForCanvasSize = request.viewRoots.firstOrNull { it.view.rootView == decorView.rootView }
                if (matchingRootForCanvasSize != null) {
                    val w = (matchingRootForCanvasSize.winFrame.right - matchingRootForCanvasSize.winFrame.left).toFloat()
                    val h = (matchingRootForCanvasSize.winFrame.bottom - matchingRootForCanvasSize.winFrame.top).toFloat()
                    if (w > 0f && h > 0f) Pair(w, h) else Pair(canvasWidth, canvasHeight)
                } else Pair(canvasWidth, canvasHeight)
            } catch (_: Exception) {
                Pair(canvasWidth, canvasHeight)
            }

            // orientation normalization: if base bitmap aspect mismatches canvas aspect, use the canvas size
            val baseAspectLandscape = baseRaw.first > baseRaw.second
            val canvasAspectLandscape = canvasWidth > canvasHeight
            // Example: a 1080x2400 portrait frame against a 2400x1080 canvas mismatches, so the
            // canvas size is used and both ratios become 1.
            if (baseAspectLandscape != canvasAspectLandscape) Pair(canvasWidth, canvasHeight) else baseRaw
        } else if (captureMethod == "LegacyDraw" && request.viewRoots.isNotEmpty()) {
            // Use maximum extents across roots to approximate the bitmap size
            var maxW = 0
            var maxH = 0
            request.viewRoots.forEach { rd ->
                maxW = maxOf(maxW, rd.winFrame.right)
                maxH = maxOf(maxH, rd.winFrame.bottom)
            }
            Pair(maxW.toFloat(), maxH.toFloat())
        } else {
            Pair(canvasWidth, canvasHeight)
        }

        // Enhanced ratios with safety checks
        val ratioX = if (bitmapWidthRaw > 0f) canvasWidth / bitmapWidthRaw else 1.0f
        val ratioY = if (bitmapHeightRaw > 0f) canvasHeight / bitmapHeightRaw else 1.0f

        // Transform rect based on capture method
        val transformed = when (captureMethod) {
            "PixelCopy" -> {
                RectF(
                    rootRect.left * ratioX,
                    rootRect.top * ratioY,
                    rootRect.right * ratioX,
                    rootRect.bottom * ratioY
                )
            }
            "LegacyDraw" -> {
                // LegacyDraw: Use the matching root data passed as parameter
                val rootOriginX = matchingRootData?.winFrame?.left?.toFloat() ?: 0f
                val rootOriginY = matchingRootData?.winFrame?.top?.toFloat() ?: 0f
                RectF(
                    (rootRect.left + rootOriginX) * ratioX,
                    (rootRect.top + rootOriginY) * ratioY,
                    (rootRect.right + rootOriginX) * ratioX,
                    (rootRect.bottom + rootOriginY) * ratioY
                )
            }
            else -> {
                // Default fallback
                RectF(
                    rootRect.left * ratioX,
                    rootRect.top * ratioY,
                    rootRect.right * ratioX,
                    rootRect.bottom * ratioY
                )
            }
        }

        // Clamp to canvas bounds
        var left = transformed.left.coerceIn(0f, canvasWidth)
        var top = transformed.top.coerceIn(0f, canvasHeight)
        var right = transformed.right.coerceIn(0f, canvasWidth)
        var bottom = transformed.bottom.coerceIn(0f, canvasHeight)
        if (right < left) right = left
        if (bottom < top) bottom = top
        // A rect clamped to zero width or height is widened to its scaled size, at least 1px and
        // at most the canvas, centred on the clamped edge. Example: on a 1080-wide canvas, a 40px
        // rect lying past the right edge clamps to 1080..1080, then becomes 1040..1080.
        if (right == left || bottom == top) {
            // Fallback: ensure at least 1px occlusion centered on the clamped position
            val w = (rootRect.right - rootRect.left).coerceAtLeast(0f) * ratioX
            val h = (rootRect.bottom - rootRect.top).coerceAtLeast(0f) * ratioY
            val fallbackW = w.coerceAtLeast(1f).coerceAtMost(canvasWidth)
            val fallbackH = h.coerceAtLeast(1f).coerceAtMost(canvasHeight)
            if (right == left) {
                left = (left - fallbackW / 2f).coerceIn(0f, canvasWidth - fallbackW)
                right = left + fallbackW
            }
            if (bottom == top) {
                top = (top - fallbackH / 2f).coerceIn(0f, canvasHeight - fallbackH)
                bottom = top + fallbackH
            }
        }

        return RectF(left, top, right, bottom)
    }

    /**
     * Returns provider keyboard rects shifted by the activity root's window origin. These are in
     * the screen space that isRectFiltered compares registry rects against. Any failure, the
     * main-thread query included, gives an empty list.
     */
    private suspend fun getKeyboardOverlayRectsInScreen(request: FrameCaptureRequest): List<RectF> {
        return try {
            val rects = withContext(Dispatchers.Main.immediate) {
                keyboardRectProvider.getOcclusionRects(request.activity)
            }
            if (rects.isEmpty()) {
                emptyList()
            } else {
                val decor = request.activity.window.decorView
                val matching = request.viewRoots.firstOrNull { it.view.rootView == decor.rootView }
                val originLeft = matching?.winFrame?.left?.toFloat() ?: 0f
                val originTop = matching?.winFrame?.top?.toFloat() ?: 0f
                rects.map { r ->
                    RectF(
                        r.left + originLeft,
                        r.top + originTop,
                        r.right + originLeft,
                        r.bottom + originTop
                    )
                }
            }
        } catch (_: Throwable) {
            emptyList()
        }
    }

    /**
     * Draws the bitmap returned by PixelCopyCapturer.capturePx over the frame at the origin. The
     * radius is clamped to 1..25 and defaults to 10 when unset. Failures are logged and recorded,
     * and the timer stops in finally.
     */
    private fun applyFullScreenBlur(
        blur: UXCamBlur,
        activity: Activity,
        bitmap: Bitmap
    ) {
        val timer = telemetry.createTimer()
        try {
            // Apply blur to the entire bitmap (simplified full-screen blur)
            val blurRadius = blur.blurRadius?.coerceIn(1, 25) ?: 10

            // Create blurred bitmap
            val blurredBitmap = PixelCopyCapturer.capturePx(
                activity.window,
                blurRadius.toFloat(),
                1.0f
            )

            // Replace the original bitmap content with blurred version
            val tempCanvas = Canvas(bitmap)
            tempCanvas.drawBitmap(blurredBitmap, 0f, 0f, Paint())
            telemetry.recordEvent("blur", "radius=$blurRadius")
            telemetry.recordOcclusion("blur radius=$blurRadius")

        } catch (e: Exception) {
            Log.w(TAG, "Failed to apply full-screen blur", e)
            telemetry.recordEvent("blur_error", e.message ?: "")
        } finally {
            timer.stop()
        }
    }

    /**
     * Apply fallback keyboard overlay: draws a solid overlay of the reported keyboard height
     * at the bottom of the canvas.
     */
    private suspend fun applyKeyboardOverlayLegacyFallback(canvas: Canvas, request: FrameCaptureRequest) {
        try {
            // A missing content view throws here, and the catch leaves the frame untouched.
            val decorView = request.activity.findViewById<View>(android.R.id.content)!!.rootView
            // Only the first provider rect's height is used; its position is ignored.
            val keyboardHeight = withContext(Dispatchers.Main.immediate) {
                keyboardRectProvider.getOcclusionRects(request.activity).firstOrNull()?.height() ?: 0
            }
            if (keyboardHeight <= 0) {
                telemetry.logWarning("fallback_no_keyboard")
                return
            }

            val canvasHeight = canvas.height.toFloat()
            val referenceHeight = if (decorView.height > 0) decorView.height else canvas.height
            val scale = if (referenceHeight > 0) canvasHeight / referenceHeight else 1f
            val left = 0f
            // Example: an 800px keyboard, a 2400px decor view and a 1200px canvas give scale 0.5
            // and a full-width strip from 800 to 1200.
            val top = (canvasHeight - (keyboardHeight * scale).toInt()).coerceAtLeast(0f)
            val right = canvas.width.toFloat()
            val bottom = canvasHeight
            val rectF = RectF(left, top, right, bottom)
            canvas.drawRect(rectF, keyboardPaint)
            drawKeyboardLabel(canvas, rectF)
            telemetry.recordOcclusion("decor_delta")
        } catch (_: Exception) {
            // ignore
        }
    }

    /**
     * Applies a screen-level rule. An overlay fills the whole canvas with its color; blur and AI
     * text run on Default; other rule types do nothing. AI text is skipped with a disabled event
     * when config turns it off or no engine exists.
     */
    private suspend fun applyFullScreenOcclusion(
        canvas: Canvas,
        bitmap: Bitmap,
        occlusion: UXCamOcclusion,
        activity: Activity,
    ) {
        when (occlusion) {
            is UXCamOverlay -> {
                canvas.drawColor(occlusion.color)
                telemetry.recordEvent("overlay", "color=${occlusion.color}")
            }
            is UXCamBlur -> {
                withContext(Dispatchers.Default) {
                    applyFullScreenBlur(occlusion, activity, bitmap)
                }
            }
            is UXCamAITextOcclusion -> {
                if (!config.enableAITextOcclusion || aiTextOcclusionEngine == null) {
                    telemetry.recordEvent("ai_text", "disabled")
                    return
                }
                withContext(Dispatchers.Default) {
                    applyFullScreenAiText(canvas, bitmap, occlusion)
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns a copy of the frame whose metadata includes the occlusion time and is flagged as occluded.
     */
    private fun markOccluded(frame: CapturedFrame, occlusionDurationMs: Long): CapturedFrame {
        // Occlusion time is added to captureTimeMs, so downstream timing covers both capture and
        // occlusion.
        val metadata = frame.metadata.copy(
            captureTimeMs = frame.metadata.captureTimeMs + occlusionDurationMs,
            occlusionApplied = true
        )
        return frame.copy(metadata = metadata)
    }

    /**
     * Centres the label in the rect. Ascent is negative, so ascent plus descent is negative for
     * common fonts, and subtracting half of it moves the baseline down. Example: ascent -15 and
     * descent 4 put the baseline at y + 5.5.
     */
    private fun drawKeyboardLabel(canvas: Canvas, rect: RectF) {
        val text = "Keyboard"
        val x = rect.centerX()
        val y = rect.centerY()
        val width = labelPaint.measureText(text)
        val ascent = labelPaint.ascent()
        val descent = labelPaint.descent()
        val textHeight = ascent + descent
        canvas.drawText(text, x - width / 2f, y - textHeight / 2f, labelPaint)
    }

    companion object {
        private const val TAG = "UXCam_Occlusion"
        private const val KEYBOARD_LABEL_TEXT_SIZE = 16f
        /**
         * The minimum share of a rect's area that a later window or keyboard rect must cover
         * before isRectFiltered drops the rect.
         */
        private const val RECT_COVERED_THRESHOLD = 0.98f

        /**
         * Returns the first argument that is neither null nor blank, trimmed, or null when none
         * qualifies.
         */
        private fun firstNonBlank(vararg values: String?): String? {
            return values.firstOrNull { !it.isNullOrBlank() }?.trim()
        }

        /**
         * Depth-first search for the view whose identity hash code equals [identityHash].
         */
        fun findViewByIdentityHash(identityHash: Int, view: View): View? {
            // Pre-order search: the view itself is tested before its children, and the first match
            // wins. Identity hash codes are not guaranteed unique, so a different view can match.
            if (System.identityHashCode(view) == identityHash) return view
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    // A child that throws is skipped, and the search continues with its siblings.
                    try {
                        val found = findViewByIdentityHash(identityHash, view.getChildAt(index))
                        if (found != null) return found
                    } catch (_: Exception) {
                    }
                }
            }
            return null
        }
    }
}
