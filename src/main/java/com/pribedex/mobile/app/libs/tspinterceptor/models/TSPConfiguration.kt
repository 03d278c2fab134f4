/*
 * Holds serializable settings for a TSP provider: foreground and background triggers, vehicle
 * state, permission statuses, launch options and the deeplink target.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so fields absent from the input take these values; only overlay
 * defaults to null.
 */
@Serializable
data class TSPConfiguration(
    val tspProvider : TSPProviders = TSPProviders.NONE,
    val foregroundTspOnDriveMode: Boolean = false,
    val foregroundOnSiteEnter: Boolean = false,
    val backgroundOnSiteExit: Boolean = false,
    val wheelsInMotion: Boolean = false,
    val ignitionState: TspIgnitionState = TspIgnitionState.OFF,
    val permissionsList: List<TSPPermissionStatus> = emptyList(),
    val isLaunchOnHeartbeat: Boolean = false,
    val isLaunchOnSiteEntry: Boolean = false,
    val tspDeeplinkUri: String = "",
    val tspPackageName: String = "",
    val overlay: Boolean? = null,
)
