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
     * Empty starting state: no site (id -1), blank strings, every flag false and no callbacks. Each call
     * builds its own message queue, so instances never share one.
     */
    constructor() : this(
        siteState = SiteState(Site(id = -1), Location(), "", false, false, false, false, null, null),
        decisionState = DecisionState(),
        connectionState = ConnectionState(),
        ""
    )
}
