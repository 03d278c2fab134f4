/*
 * Sorts a remote service version against a supported range.
 */
package com.talnemex.ipc.util

import com.talnemex.ipc.core.ServicesCompatibilityState

object IpcServiceVersion {
    @JvmStatic
    fun isCompatible(version: Int, minSupportedVersion: Int, maxSupportedVersion: Int): ServicesCompatibilityState =
        when {
            version in minSupportedVersion..maxSupportedVersion -> ServicesCompatibilityState.COMPATIBLE
            // Only reached below min: with range 5..8, version 3 gives OLDER_CLIENT, while
            // negatives and versions above 8 fall to else.
            version in 0..minSupportedVersion -> ServicesCompatibilityState.OLDER_CLIENT
            else -> ServicesCompatibilityState.OLDER_REMOTE_SERVICE
        }
}
