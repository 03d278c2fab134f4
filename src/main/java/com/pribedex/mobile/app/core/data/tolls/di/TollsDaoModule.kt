/*
 * Hilt module that hands out the pending GPS trace DAO by asking the injected PrePassDataBase for
 * it, so consumers can inject the DAO directly.
 */
package com.pribedex.mobile.app.core.data.tolls.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.tolls.local.PendingGpsTraceLocationDao
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class TollsDaoModule {
    @Provides
    fun providePendingGpsTraceLocationDao(db: PrePassDataBase): PendingGpsTraceLocationDao =
        db.pendingGpsTraceLocationDao()
}
