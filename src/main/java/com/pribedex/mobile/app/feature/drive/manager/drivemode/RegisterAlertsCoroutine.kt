/*
 * Fetches alerts within the manager's radius threshold around a location and registers them with
 * the geofence manager. When the fetch returns alerts, existing geofence alerts are cleared first.
 * The manager's alert list then keeps only entries found in the new set. The domain alerts are
 * converted to geofence alerts by a JSON round trip through AlertDTO. An empty result leaves
 * everything already registered unchanged.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import android.util.Log
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.libs.geofencing.PPGeofenceManagerException
import com.pribedex.mobile.app.libs.geofencing.model.AlertDTO
import com.pribedex.mobile.app.libs.geofencing.model.Alert as GeofenceAlert
import com.pribedex.mobile.app.libs.geofencing.utils.SerializationUtil
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class RegisterAlertsCoroutine(
    private val manager: DriveModeManager,
    private val location: Location,
) {
    suspend fun run() {
        val alertsData = manager.alertsInRangeRepository.fetchAlertsInRange(
            latitude = location.coordinates.latitude,
            longitude = location.coordinates.longitude,
            radius = manager.alertRadiusThreshold.value.toDouble(),
            types = manager.alertTypes,
            vehicleId = manager.vehicle?.accountNumber?.number?.toString(),
        )

        if(alertsData.isNotEmpty()) {
            manager.addDebugLog("register alert got alerts")
            // Cleared at once, as the new alerts are registered below: clearAlerts() removes them
            // later on its own scope, which could come after the registration and drop the new
            // alerts.
            manager.geofenceManager.geofenceManager.removeAllAlerts()
            synchronized(manager.alertManager) {
                // This runs under the alertManager lock and only removes entries missing from the
                // fetched data; nothing new is added to this list here.
                manager.alertManager.alerts.removeAll { it !in alertsData }
            }
            // The conversion relies on the domain Alert encoding and AlertDTO decoding sharing the
            // same JSON field names.
            val json = Json.encodeToString(ListSerializer(Alert.serializer()), alertsData)
            val geofenceManager = manager.geofenceManager
            try {
                Log.e("SerializationUtil", "fromJsonList: json: " + json)
                val geofenceAlerts: List<GeofenceAlert> = SerializationUtil.json
                    .decodeFromString(ListSerializer(AlertDTO.serializer()), json)
                    .map { it.toAlert() }
                geofenceManager.geofenceManager.registerAlerts(ArrayList(geofenceAlerts))
            } catch (e: Exception) {
                // Any failure in decoding, mapping or registering is rethrown as
                // PPGeofenceManagerException, so the success debug log below is skipped.
                throw PPGeofenceManagerException(e.message ?: "Failed to register alert.")
            }
            manager.addDebugLog("Registered " + alertsData.size + " Alerts")
        }
    }
}
