/*
 * Dagger factory class for the VehicleDao provider; its static helper asks the database for the
 * DAO, passes that value to Preconditions.b and then returns the same value.
 */
package com.pribedex.mobile.app.core.data.vehicle.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.vehicle.local.database.VehicleDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class VehicleDaoModule_ProvideVehicleDaoFactory : Factory<VehicleDao> {
    override fun get(): VehicleDao = throw NullPointerException()

    companion object {
        @JvmStatic
        fun provideVehicleDao(db: PrePassDataBase): VehicleDao {
            // The DAO goes into a local first so that the value handed to Preconditions.b is the
            // one that gets returned.
            val dao = db.vehicleDao()
            Preconditions.b(dao)
            return dao
        }
    }
}
