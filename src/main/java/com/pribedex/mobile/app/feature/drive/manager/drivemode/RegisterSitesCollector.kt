package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.sites.models.Site
import kotlinx.coroutines.flow.FlowCollector

class RegisterSitesCollector(
    private val manager: DriveModeManager,
) : FlowCollector<List<Site>> {
    /**
     * Each emission replaces localSites, so the last list wins.
     */
    override suspend fun emit(value: List<Site>) {
        manager.localSites = value
    }
}
