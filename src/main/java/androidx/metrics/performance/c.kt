package androidx.metrics.performance

import android.view.FrameMetrics
import android.view.Window

@Suppress("DEPRECATION", "NewApi") // FrameMetrics is only available in API 24 and higher
/**
 * Turns each incoming FrameMetrics that starts after the listener was added, and that is not
 * a repeat of the previous frame, into frame data and hands it to [jankStats].
 */
internal class c(val statsImpl: JankStatsApi24Impl, val jankStats: JankStats) :
    Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(
        window: Window?,
        frameMetrics: FrameMetrics,
        dropCount: Int
    ) {
        val frameNanos = statsImpl.c(frameMetrics)
        // The start time used is never earlier than statsImpl.j.
        val frameTimeNanos = maxOf(frameNanos, statsImpl.j)
        // Skips frames that start before the attach time i, and a frame whose start time equals h,
        // the last one reported.
        if (frameTimeNanos >= statsImpl.i && frameTimeNanos != statsImpl.h) {
            val frameScale = statsImpl.a(frameMetrics)
            val frameDurationNanos = frameScale * jankStats.d
            val data = statsImpl.b(frameTimeNanos, frameDurationNanos.toLong(),
                frameMetrics)
            jankStats.a.e(data)
            // Set only after reporting, so a skipped frame never moves h.
            statsImpl.h = frameTimeNanos
        }
    }
}
