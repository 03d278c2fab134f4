package com.uxcam.screenshot.capture

interface OcclusionSnapshotProvider {
        /**
         * Capture occlusion snapshot.
         */
        fun captureSnapshot(request: FrameCaptureRequest): OcclusionSnapshot?
        
        /**
         * Await the WebView occlusion rects.
         */
        suspend fun awaitSnapshot(request: FrameCaptureRequest): List<WebViewRectSnapshot>? {
            // Delegates to awaitSnapshotInternal, so implementers that keep this default only need
            // to supply the internal suspending variant.
            return awaitSnapshotInternal(request)?.webViewRects  // Default implementation
        }
        
        /**
         * Internal implementation of awaitSnapshot.
         */
        suspend fun awaitSnapshotInternal(request: FrameCaptureRequest): OcclusionSnapshot?
    }
