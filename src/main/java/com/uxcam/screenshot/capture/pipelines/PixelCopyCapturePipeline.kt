/*
 * Captures a frame in two phases. awaitPixelCopy copies the activity window with PixelCopy, driven
 * by helper callbacks that share state through Ref holders. composite then draws SurfaceView
 * copies and the non-base window roots on top of that copy. The bitmap field is set only while
 * processFrame runs. compensate uses scroll offsets read before and after a copy to shift
 * occlusion rects by how far their scrollable ancestors moved. The WebView rect cache is trusted
 * only while isCacheValid finds the same WebView identities.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.webkit.WebView
import androidx.core.view.allViews
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenshot.capture.CaptureMethod
import com.uxcam.screenshot.capture.CapturedFrame
import com.uxcam.screenshot.capture.FrameCapturePipeline
import com.uxcam.screenshot.capture.FrameCaptureRequest
import com.uxcam.screenshot.capture.FrameCaptureTelemetry
import com.uxcam.screenshot.capture.FrameMetadata
import com.uxcam.screenshot.capture.OcclusionProcessor
import com.uxcam.screenshot.capture.OcclusionSnapshot
import com.uxcam.screenshot.capture.OrchestratorConfig
import com.uxcam.screenshot.capture.WebViewRectSnapshot
import kotlin.jvm.internal.Ref
import kotlin.math.hypot
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Copies the activity window with PixelCopy on the frame after a pre-draw (up to three attempts),
 * then adds the SurfaceViews, which the window copy leaves empty, and the other windows (dialogs,
 * popups) on top.
 */
internal class PixelCopyCapturePipeline(
    internal val telemetry: FrameCaptureTelemetry,
    val config: OrchestratorConfig,
) : FrameCapturePipeline {

    /**
     * This main-looper handler is given to the retry action and used to post cleanup when the
     * capture is cancelled.
     */
    private val main = Handler(Looper.getMainLooper())

    /** Thread that receives the PixelCopy results. */
    val handlerThread = lazy { HandlerThread("UXCam-PixelCopy").apply { start() } }

    /** The bitmap being captured into, and the surface last copied from. */
    var bitmap: Bitmap? = null
    /**
     * captureSurfaceView sets this to the holder surface it is about to copy.
     */
    var surface: Surface? = null

    /**
     * These hold cached WebView rects, valid only while cachedWebViewIds equals the set of
     * identity hashes of the request's current WebViews.
     */
    var cachedWebViewRects: List<WebViewRectSnapshot>? = null
    var cachedWebViewIds: Set<Int>? = null

    fun mainHandler(): Handler = main

    override suspend fun processFrame(request: FrameCaptureRequest, bitmap: Bitmap): Result<CapturedFrame> {
        val start = SystemClock.uptimeMillis()
        // The target bitmap is stored so that helpers holding the pipeline can reach it.
        this.bitmap = bitmap
        try {
            // The copy is armed and requested from the main thread. The coroutine resumes with the
            // window result and the snapshot measured for it.
            val payload = withContext(Dispatchers.Main) { awaitPixelCopy(request, bitmap, start) }
            return when (val result = payload.result) {
                is PixelCopyResult.Success -> {
                    // Compositing happens only after a successful window copy. It draws into
                    // result.bitmap before that bitmap is wrapped in the frame.
                    composite(request, result.bitmap)
                    val resources = request.activity.resources
                    val metadata = FrameMetadata(
                        "PixelCopy",
                        SystemClock.uptimeMillis() - start,
                        resources.displayMetrics.density,
                        resources.configuration.orientation,
                    )
                    Result.success(CapturedFrame(result.bitmap, System.currentTimeMillis(), metadata, occlusionSnapshot = payload.snapshot))
                }
                is PixelCopyResult.Failure -> {
                    // A failed copy is recorded under PIXEL_COPY and returned as a failed Result,
                    // not thrown.
                    telemetry.recordFailure(CaptureMethod.PIXEL_COPY, result.exception)
                    Result.failure(result.exception)
                }
            }
        } finally {
            // The bitmap reference is cleared even when the copy fails or the coroutine is
            // cancelled.
            this.bitmap = null
        }
    }

    private suspend fun awaitPixelCopy(request: FrameCaptureRequest, bitmap: Bitmap, startUptime: Long) =
        suspendCancellableCoroutine<PixelCopyCapturePayload> { cont ->
            val window = request.activity.window
            // The Ref holders give the helper objects shared mutable state: the armed pre-draw,
            // the frame callback, the attempt count and the two actions. The actions receive each
            // other's holders, so the holders are filled after the objects are created.
            val pendingPreDraw = Ref.ObjectRef<PendingPreDraw?>()
            val frameCallbackRef = Ref.ObjectRef<Choreographer.FrameCallback?>()
            val attempts = Ref.IntRef()
            val registerPreDrawRef = Ref.ObjectRef<(View?) -> Unit>()
            val attemptCaptureRef = Ref.ObjectRef<() -> Unit>()
            registerPreDrawRef.element = ViewReadyAction(
                cont, pendingPreDraw, attemptCaptureRef, registerPreDrawRef, window, request, bitmap,
                attempts, this, frameCallbackRef, startUptime, attemptCaptureRef,
            )
            attemptCaptureRef.element = ScheduleRetryAction(cont, attempts, main, this, registerPreDrawRef, window, attemptCaptureRef)
            // On cancellation, clearing the armed pre-draw and frame callback is posted to the
            // main thread.
            cont.invokeOnCancellation { main.post(ClearPendingCallbacksRunnable(pendingPreDraw, frameCallbackRef, Ref.ObjectRef())) }
            // The first attempt starts at once, inside the suspend block, which runs on the main
            // thread.
            attemptCaptureRef.element()
        }

    /**
     * Draws the captured SurfaceViews and the windows above the activity into the window copy.
     */
    private suspend fun composite(request: FrameCaptureRequest, bitmap: Bitmap) = coroutineScope {
        // The decor view and the roots are resolved on the main thread. A root is later redrawn
        // only if it is not the base window.
        val (decorView, roots) = withContext(Dispatchers.Main, resolveAndClassifyOverlays(this@PixelCopyCapturePipeline, request))
        val plans = withContext(Dispatchers.Main, resolveRenderPlans(this@PixelCopyCapturePipeline, ArrayList(roots.map { it.view })))
        // The surface copies run in this scope off the main thread, so each one can suspend until
        // its PixelCopy listener answers.
        val surfaces = captureAllSurfaceViews(this@PixelCopyCapturePipeline, plans).invoke(this)
        val origin = IntArray(2)
        withContext(Dispatchers.Main) {
            decorView.getLocationOnScreen(origin)
            val canvas = Canvas(bitmap)
            // Screen coordinates are mapped into the bitmap by scaling (bitmap size over decor
            // size) and then shifting by the decor's screen origin. Example: a 540-wide bitmap of
            // a 1080-wide decor at origin (0, 63) puts a SurfaceView whose screen top is 263 at
            // bitmap y (263 - 63) * 0.5 = 100.
            canvas.scale(bitmap.width / maxOf(1, decorView.width).toFloat(), bitmap.height / maxOf(1, decorView.height).toFloat())
            canvas.translate(-origin[0].toFloat(), -origin[1].toFloat())
            for ((captured, plan) in surfaces) {
                // The destination rect is the copied size placed at the surface's screen position.
                // The canvas transform does the scaling into bitmap space.
                val dst = RectF(plan.left.toFloat(), plan.top.toFloat(), (plan.left + captured.bitmap.width).toFloat(), (plan.top + captured.bitmap.height).toFloat())
                canvas.drawBitmap(captured.bitmap, null, dst, null)
                // Each surface bitmap is recycled right after it is drawn, so the surfaces list
                // cannot be drawn again.
                captured.bitmap.recycle()
            }
            // Overlay windows are drawn after the surfaces, so dialogs and popups cover
            // SurfaceView content.
            for (root in roots.filterNot { it.isBase }) {
                val save = canvas.save()
                canvas.translate(root.rootData.winFrame.left.toFloat(), root.rootData.winFrame.top.toFloat())
                root.view.draw(canvas)
                canvas.restoreToCount(save)
            }
        }
    }

    /**
     * A root is base when it shares the decor view's root view, meaning it is the window PixelCopy
     * already copied.
     */
    fun classifyViewRoots(request: FrameCaptureRequest, decorView: View): List<ClassifiedViewRoot> =
        request.viewRoots.map { ClassifiedViewRoot(it, it.view.rootView === decorView.rootView) }

    /**
     * The SurfaceViews under every root are flattened into one list of plans. A SurfaceView for
     * which build returns null is dropped.
     */
    fun collectRenderPlans(
        roots: ArrayList<View>,
        collect: (View) -> List<SurfaceView>,
        build: (View, SurfaceView) -> SurfaceViewRenderPlan?,
    ): List<SurfaceViewRenderPlan> = roots.flatMap { root -> collect(root).mapNotNull { build(root, it) } }

    @Suppress("UNUSED_PARAMETER")
    fun gatherRenderPlans(root: View, surfaceView: SurfaceView): SurfaceViewRenderPlan? {
        // Zero-size SurfaceViews get no plan. The plan records the screen position, which
        // composite maps into the bitmap.
        if (surfaceView.width <= 0 || surfaceView.height <= 0) return null
        val loc = IntArray(2).also { surfaceView.getLocationOnScreen(it) }
        return SurfaceViewRenderPlan(surfaceView, loc[0], loc[1])
    }

    suspend fun captureSurfaceView(view: SurfaceView): CapturedSurface? {
        val shown = Ref.BooleanRef()
        val width = Ref.IntRef()
        val height = Ref.IntRef()
        val loc = IntArray(2)
        // Whether the view is shown, its size and its screen position are read on the main thread
        // into the Ref holders.
        withContext(Dispatchers.Main, readSurfaceViewBounds(shown, view, width, height, loc))
        if (!shown.element || width.element <= 0 || height.element <= 0) return null
        // When tryFlutterRendererBitmap returns a bitmap, that bitmap is used and the surface is
        // not copied.
        tryFlutterRendererBitmap(view)?.let { return CapturedSurface(it) }
        val source = view.holder.surface.also { surface = it }
        // A surface that is not valid yields null, and no bitmap is allocated.
        if (!source.isValid) return null
        val dest = Bitmap.createBitmap(width.element, height.element, Bitmap.Config.ARGB_8888)
        // This suspends until the listener reports whether the copy succeeded. The result is
        // delivered on the PixelCopy thread's handler.
        val copied = suspendCancellableCoroutine<Boolean> { cont ->
            PixelCopy.request(source, dest, PixelCopyResultListener(cont), Handler(handlerThread.value.looper))
        }
        if (copied) return CapturedSurface(dest)
        // A failed copy recycles its destination bitmap, so only successful copies hand out a
        // bitmap.
        dest.recycle()
        return null
    }

    fun isScrollable(view: View): Boolean =
        view.canScrollVertically(1) || view.canScrollVertically(-1) ||
            view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)

    fun findViewByViewId(viewId: Int, root: View): View? = OcclusionProcessor.findViewByIdentityHash(viewId, root)

    suspend fun computeScrollableAncestryForSnapshot(snapshot: OcclusionSnapshot): Map<Int, List<Int>> =
        coroutineScope { computeScrollableAncestry(snapshot, this@PixelCopyCapturePipeline).invoke(this) }

    /**
     * The cached WebView rects still fit when the request shows the same WebViews as when they were
     * cached.
     */
    fun isCacheValid(request: FrameCaptureRequest): Boolean =
        cachedWebViewIds == request.viewRoots.flatMap { root ->
            root.view.allViews.filterIsInstance<WebView>().map { System.identityHashCode(it) }.toList()
        }.toSet()

    /**
     * Moves every rect by how far its scrollable ancestors scrolled since the measurement. A move
     * beyond maxCompensationPx asks for a new capture.
     */
    fun compensate(measurement: FrameMeasurement, request: FrameCaptureRequest, @Suppress("UNUSED_PARAMETER") copiedAtMs: Long): CompensationResult {
        // Without a snapshot there is nothing to move: the result is a null snapshot, zero delta
        // and no recapture.
        val snapshot = measurement.snapshot ?: return CompensationResult(null, 0f, false)
        val after = collectScrollPositions(request.viewRoots)
        var maxDelta = 0f
        val roots = snapshot.roots.map { root ->
            root.copy(rects = root.rects.map { rect ->
                var dx = 0
                var dy = 0
                // A rect's shift is the sum of the scroll deltas of its recorded scrollable
                // ancestors. An ancestor missing from either reading is skipped.
                for (id in measurement.ancestryByViewId[rect.viewId].orEmpty()) {
                    val before = measurement.beforeScrollPositions[id] ?: continue
                    val now = after[id] ?: continue
                    dx += now.first - before.first
                    dy += now.second - before.second
                }
                // The move size is the length of the summed shift. Example: dx 40 and dy 30 give
                // 50.
                maxDelta = maxOf(maxDelta, hypot(dx.toFloat(), dy.toFloat()))
                if (dx == 0 && dy == 0) {
                    // Rects that did not move are kept as they are. A moved rect shifts opposite
                    // to the scroll: if scrollY grows from 100 to 160, the rect moves up by 60.
                    rect
                } else {
                    rect.copy(
                        windowRect = RectF(rect.windowRect).apply { offset(-dx.toFloat(), -dy.toFloat()) },
                        screenRect = RectF(rect.screenRect).apply { offset(-dx.toFloat(), -dy.toFloat()) },
                    )
                }
            })
        }
        // The flag asks for a new capture when the largest move exceeds config.maxCompensationPx.
        return CompensationResult(snapshot.copy(roots = roots), maxDelta, maxDelta > config.maxCompensationPx)
    }

    /** A SurfaceView to copy and its position on screen. */
    class SurfaceViewRenderPlan(val view: SurfaceView, val left: Int, val top: Int)

    class CapturedSurface(val bitmap: Bitmap)

    /** A window root; the base one is the activity's own window, which PixelCopy copies. */
    class ClassifiedViewRoot(val rootData: ViewRootData, val isBase: Boolean) {
        val view: View get() = rootData.view
    }

    companion object {
        /** Scroll offsets of every scrollable view under the roots, keyed by identity hash. */
        fun collectScrollPositions(viewRoots: List<ViewRootData>): Map<Int, Pair<Int, Int>> {
            val positions = HashMap<Int, Pair<Int, Int>>()
            for (root in viewRoots) {
                for (view in root.view.allViews) {
                    // Views that cannot scroll in any direction are left out, so compensate sees
                    // no delta for them.
                    if (view.canScrollVertically(1) || view.canScrollVertically(-1) ||
                        view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)
                    ) {
                        // Offsets are keyed by identity hash, the same key compensate uses for
                        // ancestors.
                        positions[System.identityHashCode(view)] = view.scrollX to view.scrollY
                    }
                }
            }
            return positions
        }

        /** The fastest scroll between the two readings, in pixels per millisecond. */
        @Suppress("UNUSED_PARAMETER")
        fun computeScrollVelocity(
            pipeline: PixelCopyCapturePipeline,
            before: Map<Int, Pair<Int, Int>>,
            after: Map<Int, Pair<Int, Int>>,
            elapsedMs: Long,
        ): Float = before.maxOfOrNull { (id, b) ->
            val a = after[id] ?: b
            // A view missing from the after reading counts as unmoved. The largest move is divided
            // by the elapsed time, with 0 ms treated as 1. Example: 120 px over 40 ms gives 3
            // px/ms, and an empty before map gives 0.
            hypot((a.first - b.first).toFloat(), (a.second - b.second).toFloat())
        }?.div(maxOf(1L, elapsedMs)) ?: 0f

        fun executePixelCopy(
            continuation: CancellableContinuation<PixelCopyCapturePayload>,
            window: Window,
            bitmap: Bitmap,
            pipeline: PixelCopyCapturePipeline,
            attempts: Ref.IntRef,
            request: FrameCaptureRequest,
            retryRef: Ref.ObjectRef<() -> Unit>,
            measurement: FrameMeasurement,
        ) {
            @Suppress("UNCHECKED_CAST")
            val listener = PixelCopyFinishedListener(
                continuation, attempts, pipeline, measurement, request, bitmap,
                retryRef as Ref.ObjectRef<(() -> Unit)?>,
            )
            // The listener runs on the PixelCopy thread, not on main.
            PixelCopy.request(window, bitmap, listener, Handler(pipeline.handlerThread.value.looper))
        }

        /**
         * The decor view is missing or its observer is dead: the pre-draw is armed again on the next
         * frame. The capture's timeout ends the retries.
         */
        fun handleMissingView(
            window: Window,
            @Suppress("UNUSED_PARAMETER") attemptCaptureRef: Ref.ObjectRef<() -> Unit>,
            registerPreDrawRef: Ref.ObjectRef<(View?) -> Unit>,
            continuation: CancellableContinuation<PixelCopyCapturePayload>,
        ) {
            // Re-arming stops once the capture has been resumed or cancelled.
            if (!continuation.isActive) return
            @Suppress("UNCHECKED_CAST")
            Choreographer.getInstance().postFrameCallback(
                PreDrawRetryCallback(window, Ref.ObjectRef(), registerPreDrawRef as Ref.ObjectRef<((View?) -> Unit)?>, continuation)
            )
        }
    }
}
