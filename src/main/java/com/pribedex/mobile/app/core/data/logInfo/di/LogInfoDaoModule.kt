/*
 * Hilt module that exposes the LogInfoDao from PrePassDataBase to the singleton component.
 */
package com.pribedex.mobile.app.core.data.logInfo.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.logInfo.local.LogInfoDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class LogInfoDaoModule {

    /**
     * Unscoped, so each request asks the database for its DAO again.
     */
    @Provides
    fun provideLogInfoDao(db: PrePassDataBase): LogInfoDao = db.logInfoDao()
}
