/*
 * Calling run() emits true on the manager's mutableAlertEvents flow.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

class OnSiteEnterCoroutine(private val manager: DriveModeManager) {
    suspend fun run() {
        manager.mutableAlertEvents.emit(true)
    }
}
