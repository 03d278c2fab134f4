/*
 * Provides SiteDao to the Hilt singleton component by taking it from the injected PrePassDataBase.
 */
package com.pribedex.mobile.app.core.data.sites.di

import androidx.compose.runtime.internal.StabilityInferred
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.sites.local.SiteDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent::class)
class SitesDaoModule {

    /**
     * This provision is unscoped, so each injection calls siteDao again.
     */
    @Provides
    fun provideSitesDao(db: PrePassDataBase): SiteDao {
        return db.siteDao()
    }
}
