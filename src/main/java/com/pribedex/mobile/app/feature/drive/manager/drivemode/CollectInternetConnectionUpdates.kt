/*
 * Suspends while collecting network status updates, handing each one to an
 * InternetConnectionCollector.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

internal class CollectInternetConnectionUpdates(
    private val manager: DriveModeManager,
) {
    suspend fun run() {
        manager.networkMonitor.observe().collect(InternetConnectionCollector(manager))
    }
}
