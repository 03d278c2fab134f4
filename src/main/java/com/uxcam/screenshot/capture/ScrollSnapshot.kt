package com.uxcam.screenshot.capture

/**
 * Immutable pairing of per-root scroll state with the moment it was captured.
 */
data class ScrollSnapshot(

    /** Scroll state captured at the moment of the snapshot, keyed by root. */
    val positionsByRoot:   Map<*, *>,

    /** Time the snapshot was taken, in milliseconds. */
    val capturedAtMs:      Long

)
