/*
 * Builds a second fixed sample vehicle, with its own id, transponder, number and plate, unpinned
 * and unselected, and passes it to RowItemContent on the given LazyItemScope with the first two
 * boolean flags true, the third false, no file reference and no-op callbacks.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.LicensePlate
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.TransponderNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData

internal object VehicleItemLambda3 {
    /**
     * Must be called from composition with a scope supplied by a lazy list item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Association id, pre-cleared status and service type match the other samples; only the
        // identifying values and isPinned change.
        val mockSelectedVehicle = VehicleWithUserData(
            vehicle = Vehicle(
                id = "2HGBH41JXMN109187",
                associationStatus = AssociationStatus.Associated(
                    12345L,
                    TransponderNumber("0TXN002").value,
                    PreClearedStatus.UNKNOWN
                ),
                vehicleNumber = "80556",
                licensePlate = LicensePlate("XYZ789", "NY"),
                serviceType = ServiceType.PREPASS_PLUS
            ),
            isSelected = false,
            isPinned = false
        )
        // Flags here are true, true, false; since all three are booleans, reordering them would
        // pass them to different RowItemContent parameters without any compile error.
        scope.RowItemContent(
            mockSelectedVehicle,
            ReadableFileRef.None,
            true,
            true,
            false,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
