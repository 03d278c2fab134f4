/*
 * Seeds a newly created Room database with one vehicle and one user link for testing. Inside
 * onCreate it builds a DBVehicle and a DBUserVehicleCrossRef, then writes each with raw SQLite
 * inserts into the vehicles and user_vehicle_cross_ref tables. Value classes, enums and the date
 * are converted to column values by hand. Both rows use the same VIN, so the link points at the
 * seeded vehicle.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.testing

import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBLicensePlate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBPreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBServiceType
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import java.util.Date
import java.util.UUID
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class TestVehicleDBCallback @Inject constructor() : RoomDatabase.Callback() {

    /**
     * Room calls onCreate once, when the database is first created, so the seed is not reapplied
     * on later opens.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        // Has no account or transponder number, so toVehicle maps it to AssociationStatus.Pending
        // even though its stored pre-cleared status is PENDING.
        val vehicle1 = DBVehicle(
            id = Vin("5HGBH41JXMN109190"),
            preClearedStatus = DBPreClearedStatus.PENDING,
            accountNumber = null,
            transponderNumber = null,
            vehicleNumber = VehicleNumber("80558"),
            licensePlate = DBLicensePlate(
                number = "AKI789",
                region = "AZ",
            ),
            serviceType = DBServiceType.BYPASS,
            lastModified = Iso8601Date(Date()),
        )

        // Uses the same VIN as vehicle1 so the link resolves to it; the user UUID is a fixed value
        // and both flags start false.
        val crossRef1 = DBUserVehicleCrossRef(
            userId = UserId(UUID.fromString("e793056a-6f65-49bb-a267-ff5c137830a5")),
            vehicleId = Vin("5HGBH41JXMN109190"),
            isPinned = false,
            isSelected = false,
        )

        // CONFLICT_REPLACE overwrites any row with the same key instead of failing. Column names
        // are written by hand and must match the Room entity; enums are stored by name, nulls stay
        // null, and the date goes through Iso8601DateSerializer.toJson.
        db.insert("vehicles", SQLiteDatabase.CONFLICT_REPLACE, contentValuesOf(
            "id" to vehicle1.id.value,
            "pre_cleared_status" to vehicle1.preClearedStatus.name,
            "account_number" to vehicle1.accountNumber?.number,
            "transponder_number" to vehicle1.transponderNumber?.value,
            "vehicle_number" to vehicle1.vehicleNumber?.value,
            "license_plate_number" to vehicle1.licensePlate.number,
            "license_plate_region" to vehicle1.licensePlate.region,
            "service_type" to vehicle1.serviceType.name,
            "last_modified" to Iso8601DateSerializer.toJson(vehicle1.lastModified),
        ))
        // Booleans are stored as integer flags
        db.insert("user_vehicle_cross_ref", SQLiteDatabase.CONFLICT_REPLACE, contentValuesOf(
            "user_id" to crossRef1.userId.uuid.toString(),
            "vehicle_id" to crossRef1.vehicleId.value,
            "is_pinned" to if (crossRef1.isPinned) 1 else 0,
            "is_selected" to if (crossRef1.isSelected) 1 else 0,
        ))
    }

}
