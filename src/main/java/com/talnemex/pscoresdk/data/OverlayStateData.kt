/*
 * Keeps three separate overlay layer flags as bits of one Long, so the whole state serializes as a
 * single full_state_bitmask value. Each public setter changes its own bit through setState and
 * returns the same instance, so calls can be chained, while the matching property reads that bit
 * back. isActive is true when any bit is set.
 */
package com.talnemex.pscoresdk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

private const val NOT_SET = 0L
private const val DEFAULT_PRIORITY_LAYER = 1L
private const val LOCK_LAYER = 2L
/**
 * Each value is a distinct power of two (1, 2, 4), so each layer owns exactly one bit.
 */
private const val TOP_PRIORITY_LAYER = 4L

@Serializable
data class OverlayStateData(
    @SerialName("full_state_bitmask")
    private var fullStateBitmask: Long = NOT_SET
) {
    private fun getState(bit: Long): Boolean =
        fullStateBitmask and bit != 0L

    private fun setState(bit: Long, state: Boolean) {
        fullStateBitmask = if (state) {
            fullStateBitmask or bit
        } else {
            // Clearing ANDs with the inverted mask; for example, 7 with LOCK_LAYER 2 gives 7 and
            // ~2 = 5.
            fullStateBitmask and bit.inv()
        }
    }

    fun isActive(): Boolean {
        return fullStateBitmask != NOT_SET
    }

    val isDefaultPriorityLayerActive: Boolean
        get() = getState(DEFAULT_PRIORITY_LAYER)

    fun setDefaultPriorityLayerState(isActive: Boolean): OverlayStateData {
        setState(DEFAULT_PRIORITY_LAYER, isActive)
        return this
    }

    val isLockLayerActive: Boolean
        get() = getState(LOCK_LAYER)

    fun setLockLayerState(isActive: Boolean): OverlayStateData {
        setState(LOCK_LAYER, isActive)
        return this
    }

    val isTopPriorityLayerActive: Boolean
        get() = getState(TOP_PRIORITY_LAYER)

    fun setTopPriorityLayerState(isActive: Boolean): OverlayStateData {
        setState(TOP_PRIORITY_LAYER, isActive)
        return this
    }

    override fun toString(): String {
        return "OverlayStateData(isDefaultPriorityLayerActive=${isDefaultPriorityLayerActive}, isLockLayerActive=${isLockLayerActive}, isTopPriorityLayerActive=${isTopPriorityLayerActive}, isActive=${isActive()})"
    }
}
