/*
 * Declares how alerts near a position are fetched, filtered by alert types and optionally limited
 * to one vehicle.
 */
package com.pribedex.mobile.app.core.domain.alert

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType

interface AlertsInRangeRepository {
    suspend fun fetchAlertsInRange(
        latitude: Double,
        longitude: Double,
        radius: Double,
        types: List<AlertType>,
        vehicleId: String?,
    ): List<Alert>
}
