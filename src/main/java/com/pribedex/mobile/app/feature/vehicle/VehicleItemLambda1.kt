/*
 * Builds one fixed sample VehicleWithUserData, an associated, pinned, unselected vehicle with a
 * plate and service type, and passes it to RowItemContent on the given LazyItemScope, with
 * ReadableFileRef.None, all three boolean flags false and five no-op callbacks.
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

internal object VehicleItemLambda1 {
    /**
     * Composable entry point; scope has to come from a lazy list item, since RowItemContent is
     * called on it.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Every value is a fixed literal; the transponder wrapper is read back through value
        // because Associated receives the raw number.
        val mockVehicle = VehicleWithUserData(
            vehicle = Vehicle(
                id = "1HGBH41JXMN109186",
                associationStatus = AssociationStatus.Associated(
                    12345L,
                    TransponderNumber("0TXN001").value,
                    PreClearedStatus.UNKNOWN
                ),
                vehicleNumber = "80555",
                licensePlate = LicensePlate("ABC123", "CA"),
                serviceType = ServiceType.PREPASS_PLUS
            ),
            isSelected = false,
            isPinned = true
        )
        // Arguments are positional, so their order must match RowItemContent's parameters; the
        // five empty lambdas make every callback do nothing.
        scope.RowItemContent(
            mockVehicle,
            ReadableFileRef.None,
            false,
            false,
            false,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
