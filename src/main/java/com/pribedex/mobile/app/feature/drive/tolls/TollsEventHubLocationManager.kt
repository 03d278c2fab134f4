package com.pribedex.mobile.app.feature.drive.tolls

/**
 * Declares no members; the monitor depends on DefaultTollsEventHubLocationManager directly.
 */
interface TollsEventHubLocationManager {
}
