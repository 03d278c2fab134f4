@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.metrics.performance

import android.view.FrameMetrics
import android.view.Window

@Suppress("DEPRECATION", "NewApi") // FrameMetrics is only available in API 24 and higher
/**
 * Turns each incoming FrameMetrics that starts after the listener was added, and that is not
 * a repeat of the previous frame, into frame data and hands it to [jankStats].
 */
internal class JankStatsFrameMetricsListener(val statsImpl: JankStatsApi24Impl, val jankStats: JankStats) :
    Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(
        window: Window?,
        frameMetrics: FrameMetrics,
        dropCount: Int
    ) {
        val frameNanos = statsImpl.getFrameStartTime(frameMetrics)
        // The start time used is never earlier than statsImpl.prevEnd.
        val frameTimeNanos = maxOf(frameNanos, statsImpl.prevEnd)
        // Skips frames that start before the attach time, and a frame whose start time equals prevStart,
        // the last one reported.
        if (frameTimeNanos >= statsImpl.listenerAddedTime && frameTimeNanos != statsImpl.prevStart) {
            val frameScale = statsImpl.getExpectedFrameDuration(frameMetrics)
            val frameDurationNanos = frameScale * jankStats.jankHeuristicMultiplier
            val data = statsImpl.getFrameData(frameTimeNanos, frameDurationNanos.toLong(),
                frameMetrics)
            jankStats.logFrameData(data)
            // Set only after reporting, so a skipped frame never moves prevStart.
            statsImpl.prevStart = frameTimeNanos
        }
    }
}
