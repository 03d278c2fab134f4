/*
 * Describes changes to a single user-vehicle relation as a closed set of data classes, each naming
 * the user and vehicle and, for flag changes, the new value.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import java.util.UUID

sealed class DBUserVehicleCrossRefUpdate {
    data class DBUserVehiclePinnedUpdate(
        val userId: UUID,
        val vehicleId: Vin,
        val isPinned: Boolean
    ): DBUserVehicleCrossRefUpdate()
    /**
     * isSelected defaults to true, so building it from only the two ids marks the vehicle as
     * selected.
     */
    data class DBUserVehicleSelectedUpdate(
        val userId: UUID,
        val vehicleId: Vin,
        val isSelected: Boolean = true
    ): DBUserVehicleCrossRefUpdate()
    /**
     * Unlike the other two, this carries the user id as UserId instead of a raw UUID and has no
     * flag.
     */
    data class DBUserVehicleRelationUpdate(
        val userId: UserId,
        val vehicleId: Vin
    ): DBUserVehicleCrossRefUpdate()
}
