/*
 * Renders the request's window roots with View.draw on the main thread into the caller's bitmap.
 * It returns a CapturedFrame with the elapsed uptime, density, orientation and any occlusion
 * snapshot. Exceptions are recorded in telemetry under LEGACY_DRAW and returned as a failed
 * Result, not thrown.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import com.uxcam.screenshot.capture.CaptureMethod
import com.uxcam.screenshot.capture.CapturedFrame
import com.uxcam.screenshot.capture.FrameCapturePipeline
import com.uxcam.screenshot.capture.FrameCaptureRequest
import com.uxcam.screenshot.capture.FrameCaptureTelemetry
import com.uxcam.screenshot.capture.FrameMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws every window root into the bitmap with View.draw, scaled to the bitmap's size. SurfaceView
 * content stays empty on this path.
 */
internal class LegacyDrawCapturePipeline(private val telemetry: FrameCaptureTelemetry) : FrameCapturePipeline {

    override suspend fun processFrame(request: FrameCaptureRequest, bitmap: Bitmap): Result<CapturedFrame> =
        withContext(Dispatchers.Main) {
            try {
                val start = SystemClock.uptimeMillis()
                // The snapshot is taken before anything is drawn. It is null when the request has
                // no snapshot provider.
                val snapshot = request.occlusionSnapshotProvider?.captureSnapshot(request)
                // The drawn extent is the largest right and bottom edge of any window frame. With
                // no roots, the bitmap's own size is used, which gives a scale of 1.
                val width = request.viewRoots.maxOfOrNull { it.winFrame.right } ?: bitmap.width
                val height = request.viewRoots.maxOfOrNull { it.winFrame.bottom } ?: bitmap.height
                val canvas = Canvas(bitmap)
                // Example: an extent of 1080x2400 drawn into a 540x1200 bitmap scales by 0.5 on
                // each axis. maxOf keeps a zero extent from dividing by zero.
                canvas.scale(bitmap.width / maxOf(1, width).toFloat(), bitmap.height / maxOf(1, height).toFloat())
                for (root in request.viewRoots) {
                    // Saving and restoring keeps each root's translation from carrying into the
                    // next one. Roots draw in list order, so later roots cover earlier ones.
                    val save = canvas.save()
                    canvas.translate(root.winFrame.left.toFloat(), root.winFrame.top.toFloat())
                    root.view.draw(canvas)
                    canvas.restoreToCount(save)
                }
                val metrics = request.activity.resources
                val metadata = FrameMetadata(
                    "LegacyDraw",
                    SystemClock.uptimeMillis() - start,
                    metrics.displayMetrics.density,
                    metrics.configuration.orientation,
                )
                Result.success(CapturedFrame(bitmap, System.currentTimeMillis(), metadata, occlusionSnapshot = snapshot))
            } catch (e: Exception) {
                telemetry.recordFailure(CaptureMethod.LEGACY_DRAW, e)
                Result.failure(e)
            }
        }
}
