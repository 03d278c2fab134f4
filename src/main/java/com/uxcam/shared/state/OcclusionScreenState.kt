/*
 * Holds the latest screen snapshot in an AtomicReference. updateScreen replaces it and stamps
 * stable updates with System.nanoTime(). getCurrentSnapshot returns the stored value, but once a
 * stable snapshot is older than 500 ms it returns a copy without the previous screen name or the
 * occlusion data. A stable update keeps any occlusion data that is already stored.
 */
package com.uxcam.shared.state

import java.util.concurrent.atomic.AtomicReference

class OcclusionScreenState {
    @JvmField
    val snapshotRef = AtomicReference(ScreenSnapshot(null, null, null, false, 0L, null))

    fun getCurrentSnapshot(): ScreenSnapshot {
        val snapshot = snapshotRef.get()
        // A stable snapshot older than 500 ms drops its previous screen and occlusion data
        if (snapshot.transitionCompleteTimeNs > 0 && snapshot.isStable) {
            val now = System.nanoTime()
            val elapsed = now - snapshot.transitionCompleteTimeNs
            if (elapsed > 500_000_000L) {
                // Only the returned copy is trimmed and the stored snapshot stays unchanged. For
                // example, a snapshot completed at t and read at t+600 ms returns nulls here while
                // the stored one keeps both values.
                return ScreenSnapshot(
                    screenName = snapshot.screenName,
                    previousScreenName = null,
                    contextId = snapshot.contextId,
                    isStable = snapshot.isStable,
                    transitionCompleteTimeNs = snapshot.transitionCompleteTimeNs,
                    transitionOcclusionSnapshot = null
                )
            }
        }
        return snapshot
    }
    fun updateScreen(
        screenName: String?,
        previousScreenName: String?,
        contextId: Long?,
        isStable: Boolean,
        transitionOcclusionSnapshot: TransitionOcclusionSnapshot?
    ) {
        val current = snapshotRef.get()

        // An unstable update stores 0, which makes getCurrentSnapshot skip the age check entirely.
        val transitionCompleteTime = if (isStable) System.nanoTime() else 0L

        // When the update is stable and occlusion data is already stored, that data is kept and
        // the argument is ignored. Otherwise the argument is stored, even when it is null.
        val effectiveOcclusionSnapshot = when {
            isStable && current.transitionOcclusionSnapshot != null -> {
                current.transitionOcclusionSnapshot
            }
            else -> {
                transitionOcclusionSnapshot
            }
        }

        snapshotRef.set(
            ScreenSnapshot(
                screenName = screenName,
                previousScreenName = previousScreenName,
                contextId = contextId,
                isStable = isStable,
                transitionCompleteTimeNs = transitionCompleteTime,
                transitionOcclusionSnapshot = effectiveOcclusionSnapshot
            )
        )
    }

    companion object {
    }
}
