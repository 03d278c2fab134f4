/*
 * Maps an alerts-in-range response to a domain Alert, looking up its priority among the given
 * alert types and copying the other fields as they are.
 */
package com.pribedex.mobile.app.core.data.alert.mappers

import com.pribedex.mobile.app.core.data.alert.remote.dtos.AlertsInRangeResponse
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.Coordinates

/**
 * Coordinate pairs are read as `[lng, lat]`; the first pair with at least two values is used.
 */
fun AlertsInRangeResponse.toAlert(alertTypes: List<AlertType?>): Alert {
    // Null entries never match because alertTypeCategoryId is non-null, so with no matching type
    // the priority is 0.
    val priority = alertTypes.find { it?.id == this.alertTypeCategoryId }?.priority ?: 0
    val pair = coordinates.firstOrNull { it.size >= 2 }
    val latLng = if (pair != null) {
        // For example, [[5.0], [-73.9, 40.7]] skips the one-value entry and gives latitude 40.7,
        // longitude -73.9.
        Coordinates(latitude = pair[1], longitude = pair[0])
    } else {
        // Used when the list is empty or no entry holds two values.
        Coordinates(latitude = 0.0, longitude = 0.0)
    }

    return Alert(
        id = this.id,
        name = this.name,
        priority = priority,
        coordinates = latLng,
        alertTypeCategoryId = this.alertTypeCategoryId,
        directionOfTravel = this.directionOfTravel,
        type = this.type,
        metadataUi = this.metadataUi,
        radius = this.radius,
    )
}
