package com.pribedex.mobile.app.feature.drive.manager.drivemode

import kotlinx.coroutines.flow.FlowCollector

class RegisterSitesCollector(
    private val manager: DriveModeManager,
) : FlowCollector<List<AlertType>> {
    /**
     * Each emission replaces previousAlertTypes, so the last list wins.
     */
    override suspend fun emit(value: List<AlertType>) {
        manager.previousAlertTypes = value
    }
}
