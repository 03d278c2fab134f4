package com.uxcam.datamodel

/**
 * Opt-out change still to be stored: 0 opt-in, 1 opt-out, -1 nothing pending.
 */
object PendingOptOut {
    @JvmField
    @Volatile
    var r = -1
}
