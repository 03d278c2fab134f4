/*
 * Room row for one vehicle, keyed by its Vin, with an embedded license plate stored as prefixed
 * columns and a last-modified timestamp. The nested Cols names feed the annotations here and the
 * foreign key in DBVehicleQueryCrossRef, so they define the stored schema.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.domain.common.models.AccountNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.TransponderNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin

/**
 * Only the account, transponder and vehicle numbers may be NULL in this table; every other column
 * is declared non-null.
 */
@Entity(tableName = DBVehicle.TABLE)
data class DBVehicle(
    @PrimaryKey
    @ColumnInfo(name = Cols.id)
    val id: Vin,
    @ColumnInfo(name = Cols.preClearedStatus)
    val preClearedStatus: DBPreClearedStatus,
    @ColumnInfo(name = Cols.accountNumber)
    val accountNumber: AccountNumber?,
    @ColumnInfo(name = Cols.transponderNumber)
    val transponderNumber: TransponderNumber?,
    @ColumnInfo(name = Cols.vehicleNumber)
    val vehicleNumber: VehicleNumber?,
    @Embedded(prefix = "license_plate_")
    val licensePlate: DBLicensePlate,
    @ColumnInfo(name = Cols.serviceType)
    val serviceType: DBServiceType,
    @ColumnInfo(name = Cols.lastModified)
    val lastModified: Iso8601Date
) {
    /**
     * Renaming a constant here renames the column in the stored schema, and also the parent column
     * that the cross-reference foreign key points at.
     */
    object Cols {
        const val id = "id"
        const val preClearedStatus = "pre_cleared_status"
        const val accountNumber = "account_number"
        const val transponderNumber = "transponder_number"
        const val vehicleNumber = "vehicle_number"
        /**
         * No annotation in this class uses these two; they start with the same "license_plate_"
         * prefix that Room puts before each column of the embedded DBLicensePlate.
         */
        const val licensePlateNumber = "license_plate_number"
        const val licensePlateRegion = "license_plate_region"
        const val serviceType = "service_type"
        const val lastModified = "last_modified"
    }

    companion object {
        const val TABLE = "vehicles"
    }
}
