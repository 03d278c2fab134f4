/*
 * Hilt module that hands out the alert type DAO from the app's PrePassDataBase; because it is an
 * object, its provide method needs no module instance.
 */
package com.pribedex.mobile.app.core.data.alertType.di

import com.pribedex.mobile.app.core.data.alertType.local.AlertTypeDao
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AlertTypeDaoModule {

    @Provides
    fun provideAlertTypeDao(db: PrePassDataBase): AlertTypeDao =
        db.alertTypeDao()

}
