/*
 * Passes the same fixed pinned, associated sample vehicle as VehicleItemLambda1 to RowItemContent
 * on the given LazyItemScope, but with the third boolean flag set to true, so the two differ in
 * exactly that one argument.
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

internal object VehicleItemLambda2 {
    /**
     * Composable, so it can only run inside composition, and the scope must belong to a lazy list
     * item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The transponder number is wrapped and then unwrapped through value, since Associated
        // takes the plain value rather than the wrapper.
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
        // Positional arguments: ReadableFileRef.None for the file, then flags false, false, true,
        // then five callbacks that do nothing.
        scope.RowItemContent(
            mockVehicle,
            ReadableFileRef.None,
            false,
            false,
            true,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
