/*
 * Hands Hilt the alert-image DAO by taking it from the injected PrePassDataBase, so consumers
 * never touch the database object directly.
 */
package com.pribedex.mobile.app.core.data.alertImage.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.alertImage.local.AlertImageDao
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import dagger.Provides

/**
 * Hilt module installed in SingletonComponent.
 */
@Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent::class)
class AlertImageDaoModule {
    /**
     * Unscoped, so each injection asks the database again.
     */
    @Provides
    fun provideAlertImageDao(db: PrePassDataBase): AlertImageDao = db.alertImageDao()
}
