package com.uxcam.screenshot.capture

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.keyboardoverlay.KeyboardRectProvider
import com.uxcam.screenshot.model.UXCamOcclusion
import com.uxcam.screenshot.model.UXCamOverlay
import com.uxcam.screenshot.repository.OcclusionRepository
import com.uxcam.screenshot.viewocclusion.RegistryEntry
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistry
import com.uxcam.screenshot.viewocclusion.ViewRoot
import com.uxcam.shared.state.TransitionOcclusionSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Processes occlusions on captured frames.
 *
 * Responsible for:
 * - Applying registry-based occlusions
 * - Applying overlay-based occlusions (UXCamOverlay)
 * - Resolving keyboard bounds
 * - View validation before rect snapshot
 */
internal class OcclusionProcessor(
    private val sensitiveViewRegistry: SensitiveViewRegistry,
    private val keyboardOverlay: KeyboardRectProvider,
    private val telemetry: FrameCaptureTelemetry,
    private val occlusionRepository: OcclusionRepository,
) {

  /**
   * Processes occlusions on the captured frame.
   *
   * Pipeline:
   * 1. Resolve the occlusion configured for the screen
   * 2. Apply registry, transition and other view-based occlusions
   * 3. Apply overlay-based occlusions
   * 4. Mask secure windows and the keyboard
   *
   * @param frame The captured frame
   * @param request The original capture request
   * @return The frame with occlusions applied, or the frame as it was when processing failed
   */
  suspend fun processOcclusions(
      frame: CapturedFrame,
      request: FrameCaptureRequest,
  ): CapturedFrame = withContext(Dispatchers.Default) {
    // When there is no tag, the activity's simple class name is used. That name is blank for
    // anonymous classes, and candidateNames drops blank names.
    val screenTag = request.screenTagName ?: request.activity::class.java.simpleName

    // If the screen state cannot be read, the names fall back to those of the request.
    val screenSnapshot =
        try {
          ScreenshotModule.getInstance().screenStateStore.currentSnapshot()
        } catch (e: Exception) {
          null
        }
    // A non-blank name from the screen state takes precedence over the request's name.
    val screenName = resolveScreenName(screenSnapshot?.screenName, request.screenName)
    val fallbackScreenName =
        resolveScreenName(screenSnapshot?.fallbackScreenName, request.fallbackScreenName)

    // Names to look up a configured occlusion for, in order of priority
    val candidateNames =
        listOfNotNull(
                screenName?.takeIf { it.isNotBlank() },
                screenTag.takeIf { it.isNotBlank() && it != screenName },
                fallbackScreenName?.takeIf {
                  // A name already in the list is not added twice. For example, screenName "Home",
                  // tag "Main" and fallback "Home" give ["Home", "Main"].
                  it.isNotBlank() && it != screenName && it != screenTag
                },
            )
            .distinct()

    val timer = telemetry.startTimer()
    var capturedFrame = frame
    try {
      // A snapshot whose aspect differs from the bitmap is dropped. For example, a snapshot of
      // 1080x2340 (portrait) and a bitmap of 2340x1080 (landscape) differ, so the registry step
      // collects a fresh snapshot. A square bitmap counts as portrait. A snapshot with a zero
      // width or height is never dropped.
      var occlusionSnapshot = capturedFrame.occlusionSnapshot
      // A snapshot taken in another orientation than the frame no longer matches its geometry
      val orientationChanged =
          occlusionSnapshot != null &&
              occlusionSnapshot.screenWidth > 0f &&
              occlusionSnapshot.screenHeight > 0f &&
              (occlusionSnapshot.screenWidth > occlusionSnapshot.screenHeight) !=
                  (capturedFrame.bitmap.width > capturedFrame.bitmap.height)
      if (orientationChanged) {
        // The copy carries no snapshot, so applyRegistryOcclusions falls back to prepareSnapshot.
        capturedFrame = capturedFrame.copy(occlusionSnapshot = null)
        occlusionSnapshot = null
      }

      // The Canvas draws straight into the frame's bitmap. Any failure after this point makes the
      // catch below return the frame with whatever was drawn so far, and no occlusion duration is
      // recorded.
      val canvas = Canvas(capturedFrame.bitmap)
      // The first name whose lookup returns an occlusion wins. A lookup that throws counts as no
      // occlusion for that name.
      val occlusion =
          candidateNames.firstNotNullOfOrNull { name ->
            try {
              occlusionRepository.getOcclusion(name)
            } catch (e: Exception) {
              null
            }
          }

      // The overlay path covers the whole frame and skips every later step, including the
      // FLAG_SECURE and keyboard masks.
      if (occlusion is UXCamOverlay) {
        // An overlay covers the whole screen, so no other occlusion is needed
        applyOverlayOcclusion(canvas, capturedFrame.bitmap, occlusion, request.activity)
      } else {
        applyRegistryOcclusions(canvas, request, capturedFrame, screenTag)

        val transitionSnapshot =
            try {
              ScreenshotModule.getInstance().screenStateStore.currentSnapshot().transitionOcclusion
            } catch (e: Exception) {
              null
            }
        if (transitionSnapshot != null) {
          applyTransitionOcclusions(canvas, request, capturedFrame, transitionSnapshot)
        }
        applyManualRectOcclusions(canvas, request, capturedFrame)
        applyTextInputOcclusions(canvas, request, capturedFrame)
        applyBlockedElementOcclusions(canvas, request, capturedFrame)
        if (FrameCaptureFeatureFlags.isEnabled("webview_occlusion_new_pipeline_enabled")) {
          applyWebViewOcclusions(canvas, request, capturedFrame, occlusionSnapshot)
        }
        if (occlusion != null) {
          applyOverlayOcclusion(canvas, capturedFrame.bitmap, occlusion, request.activity)
        }

        // Secure windows are blacked out completely
        try {
          // FLAG_SECURE is a bit in the window flags. When it is set, the whole frame is filled
          // black over everything drawn before. Errors reading the window are ignored so the
          // keyboard step still runs.
          if ((request.activity.window.attributes.flags and
              WindowManager.LayoutParams.FLAG_SECURE) != 0) {
            canvas.drawColor(Color.BLACK)
          }
        } catch (e: Exception) {
        }

        // The keyboard is masked last, on top of all other fills.
        if (keyboardOverlay.isOverlayEnabled) {
          applyKeyboardOverlay(canvas, request, capturedFrame)
        }
      }

      // The duration is recorded only when processing completes without an exception.
      finishProcessing(capturedFrame, timer.stop())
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
   * Applies occlusions from the registry directly onto the frame's canvas.
   *
   * Uses the immutable [OcclusionSnapshot] of the frame, or collects a new one when the frame
   * carries none, validates it and draws its rects.
   */
  private suspend fun applyRegistryOcclusions(
      canvas: Canvas,
      request: FrameCaptureRequest,
      frame: CapturedFrame,
      @Suppress("UNUSED_PARAMETER") screenTag: String,
  ) {
    // A snapshot attached to the frame wins over a fresh one, so the rects match the moment of
    // capture.
    val occlusionSnapshot = frame.occlusionSnapshot ?: prepareSnapshot(request)

    // Validation only logs to telemetry and never removes rects, so every rect in the snapshot is
    // still drawn.
    validateOcclusionSnapshot(occlusionSnapshot, request)

    applyOcclusionsFromSnapshot(canvas, occlusionSnapshot)
  }

  /**
   * Collects occlusion rects from the [SensitiveViewRegistry] for every view root of the request.
   * Runs on the main thread, as it reads view positions and visibility flags.
   */
  suspend fun collectRegistrySnapshots(
      request: FrameCaptureRequest,
  ): List<OcclusionRootSnapshot> {
    val rootSnapshots = ArrayList<OcclusionRootSnapshot>()

    // View positions and visibility are read on the main thread.
    withContext(Dispatchers.Main) {
      request.viewRoots.forEach { viewRootData ->
        try {
          // The registry is keyed by the root view. If this root fails, the catch skips it and the
          // remaining roots are still collected.
          val sensitiveViews =
              sensitiveViewRegistry.getSensitiveViews(ViewRoot(viewRootData.view.rootView))
          // Roots with no visible sensitive views add no entry.
          if (sensitiveViews.isEmpty()) return@forEach

          val rectSnapshots = ArrayList<OcclusionRectSnapshot>()
          sensitiveViews.forEach { entry ->
            buildRectSnapshot(entry, viewRootData)?.let { rectSnapshots.add(it) }
          }

          if (rectSnapshots.isNotEmpty()) {
            rootSnapshots.add(
                OcclusionRootSnapshot(
                    viewRootData = viewRootData,
                    rects = rectSnapshots,
                )
            )
          }
        } catch (e: Exception) {
        }
      }
    }

    return rootSnapshots
  }

  /**
   * Builds an immutable rect snapshot for a single registry entry.
   * Returns null for views that are detached, hidden or not visible on screen.
   */
  fun buildRectSnapshot(
      entry: RegistryEntry,
      @Suppress("UNUSED_PARAMETER") viewRootData: ViewRootData,
  ): OcclusionRectSnapshot? {
    val view = entry.view ?: return null

    if (!view.isAttachedToWindow) return null
    // isShown also requires every ancestor to be visible. The next check covers the view's own
    // visibility.
    if (!view.isShown) return null
    if (view.visibility != View.VISIBLE) return null

    val targetRect = Rect()
    // The call returns false when the view is fully clipped. The bounds are in global coordinates,
    // which are the ones drawn onto the frame.
    val isLocalVisible = view.getGlobalVisibleRect(targetRect)
    if (!isLocalVisible || targetRect.isEmpty) return null

    // Identity hashes can collide. findViewByIdentityHash returns the first match in tree order.
    return OcclusionRectSnapshot(
        viewId = System.identityHashCode(view),
        bounds = targetRect,
    )
  }

  /**
   * Validates all occlusion entries in the snapshot on the main thread.
   *
   * For each rect entry (by viewId), looks the view up in the request's view roots
   * and checks attachment/visibility, reporting invalid views to telemetry.
   *
   * This is purely diagnostic -- invalid views are reported but stay in the snapshot
   * since the geometry was already captured.
   */
  private suspend fun validateOcclusionSnapshot(
      snapshot: OcclusionSnapshot,
      request: FrameCaptureRequest,
  ) {
    var totalOccluded = 0
    var notFound = 0
    var hidden = 0

    // Views are looked up on the main thread, since the hierarchy is walked.
    withContext(Dispatchers.Main) {
      snapshot.roots.forEach { rootSnapshot ->
        rootSnapshot.rects.forEach { occlusionData ->
          totalOccluded++

          val view =
              request.viewRoots.firstNotNullOfOrNull { viewRootData ->
                findViewByIdentityHash(occlusionData.viewId, viewRootData.view)
              }

          when {
            // No view under any of the request's roots has this hash.
            view == null -> {
              notFound++
              telemetry.logWarning("view_not_found")
            }
            // A detached view is counted as not found.
            !view.isAttachedToWindow -> {
              notFound++
              telemetry.logWarning("view_detached")
            }
            !(view.isShown && view.visibility == View.VISIBLE) -> {
              hidden++
              telemetry.logWarning("view_hidden")
            }
          }
        }
      }
    }
  }

  /**
   * Draws an opaque fill over every rect of an immutable [OcclusionSnapshot].
   *
   * All data comes from the snapshot -- NO view access required.
   */
  private fun applyOcclusionsFromSnapshot(
      canvas: Canvas,
      snapshot: OcclusionSnapshot,
  ) {
    val paint = Paint().apply {
      color = Color.BLACK
      style = Paint.Style.FILL
    }
    snapshot.roots.forEach { rootSnapshot ->
      rootSnapshot.rects.forEach { rect -> canvas.drawRect(rect.bounds, paint) }
    }
  }

  @Suppress("UNUSED_PARAMETER")
  private fun applyTransitionOcclusions(
      canvas: Canvas,
      request: FrameCaptureRequest,
      frame: CapturedFrame,
      transitionSnapshot: TransitionOcclusionSnapshot,
  ) {
  }

  @Suppress("UNUSED_PARAMETER")
  private fun applyManualRectOcclusions(
      canvas: Canvas,
      request: FrameCaptureRequest,
      frame: CapturedFrame,
  ) {
  }

  @Suppress("UNUSED_PARAMETER")
  private fun applyTextInputOcclusions(
      canvas: Canvas,
      request: FrameCaptureRequest,
      frame: CapturedFrame,
  ) {
  }

  @Suppress("UNUSED_PARAMETER")
  private fun applyBlockedElementOcclusions(
      canvas: Canvas,
      request: FrameCaptureRequest,
      frame: CapturedFrame,
  ) {
  }

  @Suppress("UNUSED_PARAMETER")
  private fun applyWebViewOcclusions(
      canvas: Canvas,
      request: FrameCaptureRequest,
      frame: CapturedFrame,
      snapshot: OcclusionSnapshot?,
  ) {
  }

  /**
   * Applies the occlusion configured for the screen onto the frame.
   */
  @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
  private suspend fun applyOverlayOcclusion(
      canvas: Canvas,
      bitmap: Bitmap,
      occlusion: UXCamOcclusion,
      activity: Activity,
  ) {
    if (occlusion is UXCamOverlay) {
      val paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.FILL
      }
      canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
    }
  }

  /**
   * Prepares an occlusion snapshot from the registry.
   */
  suspend fun prepareSnapshot(request: FrameCaptureRequest): OcclusionSnapshot {
    val rootSnapshots = collectRegistrySnapshots(request)
    // These dimensions are later compared with the bitmap's to detect an orientation change.
    val displayMetrics = request.activity.resources.displayMetrics
    return OcclusionSnapshot(
        roots = rootSnapshots,
        screenWidth = displayMetrics.widthPixels.toFloat(),
        screenHeight = displayMetrics.heightPixels.toFloat(),
    )
  }

  /**
   * Draws keyboard overlay segments directly onto the Canvas, or falls back to the
   * keyboard height when no segments are available.
   */
  private suspend fun applyKeyboardOverlay(
      canvas: Canvas,
      request: FrameCaptureRequest,
      frame: CapturedFrame,
  ) {
    val keyboardSegmentRects = getKeyboardOverlayRectsInScreen(request)
    // When there are no segments, the keyboard is masked as a single bottom band.
    if (keyboardSegmentRects.isEmpty()) {
      applyKeyboardOverlayLegacyFallback(canvas, request, frame)
      return
    }

    val paint = Paint().apply {
      color = Color.BLACK
      style = Paint.Style.FILL
    }
    keyboardSegmentRects.forEach { rect ->
      canvas.drawRect(
          rect.left.toFloat(),
          rect.top.toFloat(),
          rect.right.toFloat(),
          rect.bottom.toFloat(),
          paint,
      )
    }
  }

  /**
   * Covers the bottom of the frame with the height of the visible keyboard.
   */
  private suspend fun applyKeyboardOverlayLegacyFallback(
      canvas: Canvas,
      request: FrameCaptureRequest,
      frame: CapturedFrame,
  ) {
    // computeOverlayRects runs on the main thread before keyboard state is read. Its returned
    // rects are not used here.
    val keyboardHeight = withContext(Dispatchers.Main) {
      keyboardOverlay.computeOverlayRects(request.activity)
      if (keyboardOverlay.isKeyboardVisible && keyboardOverlay.keyboardRect.bottom > 0) {
        keyboardOverlay.keyboardRect.bottom
      } else {
        -1
      }
    }
    // -1 or any non-positive value means nothing is drawn.
    if (keyboardHeight <= 0) return

    val bitmap = frame.bitmap
    val paint = Paint().apply {
      color = Color.BLACK
      style = Paint.Style.FILL
    }
    // The band runs from bitmap.height - keyboardHeight to the bottom. For example, a height of
    // 2340 and a value of 900 cover rows 1440 to 2340.
    canvas.drawRect(
        0f,
        (bitmap.height - keyboardHeight).toFloat(),
        bitmap.width.toFloat(),
        bitmap.height.toFloat(),
        paint,
    )
  }

  /**
   * Returns keyboard overlay rectangles in screen (window) coordinates.
   */
  suspend fun getKeyboardOverlayRectsInScreen(request: FrameCaptureRequest): List<Rect> {
    val overlayRects = withContext(Dispatchers.Main) {
      val activity = request.activity
      keyboardOverlay.computeOverlayRects(activity)
    }
    return overlayRects
  }

  private fun finishProcessing(frame: CapturedFrame, elapsedMs: Long): CapturedFrame {
    telemetry.recordOcclusionDuration(elapsedMs)
    return frame
  }

  companion object {
    /** Finds the view in the hierarchy of [root], itself included, whose identity hash is [viewId]. */
    fun findViewByIdentityHash(viewId: Int, root: View): View? {
      // The root is checked before its children in depth-first order, so the first match wins.
      if (System.identityHashCode(root) == viewId) return root
      if (root is ViewGroup) {
        for (i in 0 until root.childCount) {
          findViewByIdentityHash(viewId, root.getChildAt(i))?.let { return it }
        }
      }
      return null
    }
  }
}
