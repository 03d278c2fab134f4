package com.pribedex.mobile.app.core.location.monitor

import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

interface LocationMonitor {
    fun observeLocations(intervalMillisecond: Long): ChannelFlowTransformLatest
    /**
     * An empty result cannot go into PermissionsNeeded, which takes a NonEmptyList.
     */
    fun getMissingPermissions(): List<String>
}
