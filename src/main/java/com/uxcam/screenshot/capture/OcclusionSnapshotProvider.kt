package com.uxcam.screenshot.capture

interface OcclusionSnapshotProvider {
        /**
         * Capture occlusion snapshot.
         */
        fun captureSnapshot(request: FrameCaptureRequest): OcclusionSnapshot
        
        /**
         * Await occlusion snapshot.
         */
        suspend fun awaitSnapshot(request: FrameCaptureRequest): OcclusionSnapshot {
            // Delegates to awaitSnapshotInternal, so implementers that keep this default only need
            // to supply the internal suspending variant.
            return awaitSnapshotInternal(request)  // Default implementation
        }
        
        /**
         * Internal implementation of awaitSnapshot.
         */
        suspend fun awaitSnapshotInternal(request: FrameCaptureRequest): OcclusionSnapshot
    }
