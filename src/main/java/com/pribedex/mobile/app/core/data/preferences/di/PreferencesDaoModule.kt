/*
 * Hands the preferences DAO to Hilt by asking PrePassDataBase for it.
 */
package com.pribedex.mobile.app.core.data.preferences.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.preferences.local.DBPreferencesDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class PreferencesDaoModule {

    /**
     * Unscoped, so Dagger calls this, and preferencesDao(), on every injection that needs the DAO.
     */
    @Provides
    fun providePreferencesDao(db:PrePassDataBase):DBPreferencesDao{
        return db.preferencesDao()
    }
}
