/*
 * Supplies the singleton component with an AlertSettingsDao taken from the injected
 * PrePassDataBase, so the DAO is bound to that database instance.
 */
package com.pribedex.mobile.app.core.data.alertSettings.di

import com.pribedex.mobile.app.core.data.alertSettings.local.AlertSettingsDao
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AlertSettingsDaoModule {

    @Provides
    fun provideAlertSettingsDao(db: PrePassDataBase): AlertSettingsDao {
        return db.alertSettingsDao()
    }
}
