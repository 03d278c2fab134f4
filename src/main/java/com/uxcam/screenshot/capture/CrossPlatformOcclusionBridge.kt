package com.uxcam.screenshot.capture

import android.graphics.Rect
import com.uxcam.screenshot.screenshotTaker.CrossPlatformDelegate
import com.uxcam.screenshot.screenshotTaker.OcclusionReadyCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * Bridge between the FrameCaptureOrchestrator and the cross-platform delegate.
 *
 * When a delegate is registered, it:
 * 1. Serializes capture work via a mutex (one capture at a time)
 * 2. Executes the capture block
 * 3. Asks the delegate for occlusion rects on the main thread (after capture)
 * 4. Returns both the capture result and the occlusion rects gathered in step 3
 *
 * When no delegate is registered, captures immediately with no waiting.
 */
internal class CrossPlatformOcclusionBridge {

    private val delegateProvider: () -> CrossPlatformDelegate? =
        FrameCaptureOrchestratorCrossPlatformBridge

    private val timeoutMillis: Long = 750L
    /**
     * Immediate skips a redispatch when the caller is already on the main thread.
     */
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
    private val mutex = Mutex()

    /**
     * Executes a capture block and then collects occlusion rects from the delegate.
     */
    suspend fun <T> prepareAndCapture(block: suspend () -> T): Pair<T, List<Rect>> {
        val delegate = delegateProvider()
        val listener = delegate?.listener
        if (delegate == null || listener == null) {
            return block() to emptyList()
        }

        // The lock spans both capture and the rect wait, so a slow delegate delays the next
        // capture by up to the timeout.
        return mutex.withLock {
            // Capture the screenshot while holding the lock so only one capture runs at a time.
            val result = block()

            // Query occlusion rects after capture completes.
            val rects = withContext(mainDispatcher) {
                // A delegate that never calls back yields an empty list after 750 ms, and the
                // capture result is still returned.
                withTimeoutOrNull(timeoutMillis) {
                    suspendCancellableCoroutine<List<Rect>> { continuation ->
                        try {
                            listener.requestOcclusionRects(object : OcclusionReadyCallback {
                                override fun onRectsReady(rects: List<Rect>) {
                                    // Guards against a late callback after the timeout and a
                                    // second callback, since resuming a continuation twice throws.
                                    if (continuation.isActive) {
                                        continuation.resume(rects)
                                    }
                                }
                            })
                        } catch (e: Throwable) {
                            // A listener that throws counts as no occlusion rather than failing
                            // the capture.
                            if (continuation.isActive) continuation.resume(emptyList())
                        }
                    }
                } ?: emptyList()
            }

            result to rects
        }
    }
}
