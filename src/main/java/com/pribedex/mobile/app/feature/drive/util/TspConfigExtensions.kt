package com.pribedex.mobile.app.feature.drive.util

import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders

/**
 * Whether a TSP integration is in use.
 */
val TSPConfiguration.isEnabled: Boolean
    get() = tspProvider != TSPProviders.NONE

/**
 * Whether the app comes to the foreground when a site is entered.
 */
val TSPConfiguration.isSiteEnterUpdateEnabled: Boolean
    get() = foregroundOnSiteEnter

/**
 * Whether the TSP app comes back when a site is left.
 */
val TSPConfiguration.isSiteExitUpdateEnabled: Boolean
    get() = backgroundOnSiteExit
