/*
 * Holds a snapshot of a location relative to a site, with flags for entry and exit events and
 * optional suspend callbacks to run on entry.
 */
package com.pribedex.mobile.app.feature.drive.bypass

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site

/**
 * Both callbacks are nullable, so a state can carry entry flags with nothing to run.
 */
data class SiteState(
    val currentSite: Site,
    val location: Location,
    val eventTime: String,
    val didJustEnterSite: Boolean,
    val didJustEnterSatelliteWim: Boolean,
    val didEnterICN: Boolean,
    val didEnterSiteExitEvent: Boolean,
    val onSiteEnterCallback: (suspend () -> Unit)?,
    val onSatelliteWimEnterCallback: (suspend () -> Unit)?
)
