/*
 * Declares a Room database at version 1 that holds only the three enrollment-offering tables,
 * registers Converters and exports its schema; it declares no DAO getter of its own.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingCrossRef
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag

@Database(
    entities = [
        DBEnrollmentOffering::class,
        DBEnrollmentOfferingTag::class,
        DBEnrollmentOfferingCrossRef::class,
    ],
    version = 1,
    exportSchema = true
)
@TypeConverters(
    Converters::class,
)
abstract class PrePassCacheDataBase : RoomDatabase()
