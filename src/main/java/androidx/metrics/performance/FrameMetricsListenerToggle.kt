@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.metrics.performance

import android.os.Handler
import android.os.HandlerThread

/**
 * Enables or disables the gathering of frame metrics for the window of [statsImpl].
 */
internal class FrameMetricsListenerToggle(val isAttach: Boolean, val statsImpl: JankStatsApi24Impl) : Runnable {
    /**
     * The window and delegate are read at run time, so this runnable acts on whatever statsImpl
     * holds when it runs.
     */
    override fun run() {
        val window = statsImpl.window
        val delegate = statsImpl.frameMetricsAvailableListenerDelegate
        if (isAttach) {
            // listenerAddedTime is zero only while detached, so a repeated attach does not register the delegate
            // twice.
            if (statsImpl.listenerAddedTime == 0L) {
                val view = window.decorView
                // Without hardware acceleration nothing is registered and listenerAddedTime stays zero, so a later
                // attach tries again.
                if (view.isHardwareAccelerated) {
                    var listener = view.getTag(R.id.metricsDelegator)
                            as DelegatingFrameMetricsListener?
                    if (listener == null) {
                        listener = DelegatingFrameMetricsListener(mutableListOf(delegate))
                        // All windows share one background thread for frame metrics callbacks
                        if (DelegatingFrameMetricsListener.frameMetricsHandler == null) {
                            val thread = HandlerThread("FrameMetricsAggregator")
                            thread.start()
                            DelegatingFrameMetricsListener.frameMetricsHandler = Handler(thread.looper)
                        }
                        view.setTag(R.id.metricsDelegator, listener)
                        window.addOnFrameMetricsAvailableListener(listener,
                                DelegatingFrameMetricsListener.frameMetricsHandler)
                    } else {
                        synchronized(listener) {
                            listener.delegates.add(delegate)
                        }
                    }
                    // Frames that start before this time are dropped by JankStatsFrameMetricsListener.
                    statsImpl.listenerAddedTime = System.nanoTime()
                }
            }
        } else {
            val listener = window.decorView.getTag(R.id.metricsDelegator)
                    as DelegatingFrameMetricsListener?
            if (listener != null) {
                synchronized(listener) {
                    listener.delegates.remove(delegate)
                }
                // The registration and tag go only when the last delegate leaves, so the next
                // attach builds a fresh listener.
                if (listener.delegates.isEmpty()) {
                    try {
                        window.removeOnFrameMetricsAvailableListener(listener)
                    } catch (e: IllegalArgumentException) {
                        // The listener was not registered with this window
                    }
                    window.decorView.setTag(R.id.metricsDelegator, null)
                }
            }
            statsImpl.listenerAddedTime = 0
        }
    }
}
