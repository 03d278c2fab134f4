package com.pribedex.mobile.app.feature.drive.bypass

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site

data class BypassState(
    val siteState: SiteState,
    val decisionState: DecisionState,
    val connectionState: ConnectionState,
    val deviceId: String
) {
    /**
     * Empty starting state: null site, blank strings, every flag false and no callbacks. Each call
     * builds its own message queue, so instances never share one.
     */
    constructor() : this(
        siteState = SiteState(Site(null), Location(), "", false, false, false, false, null, null),
        decisionState = DecisionState(
            false,
            bypassResponse = null,
            earlyDecision = null,
            decisionCallback = null,
            debugTextCallback = null
        ),
        connectionState = ConnectionState(
            false,
            currentSiteMessageQueue = mutableListOf(),
            onCloseCallback = null
        ),
        ""
    )
}
