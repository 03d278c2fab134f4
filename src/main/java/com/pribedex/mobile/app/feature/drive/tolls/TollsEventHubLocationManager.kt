package com.pribedex.mobile.app.feature.drive.tolls

/**
 * Sends the stored GPS trace of the selected vehicle in batches; the monitor depends on
 * DefaultTollsEventHubLocationManager directly.
 */
interface TollsEventHubLocationManager {
    suspend fun start()
    suspend fun stop()
}
