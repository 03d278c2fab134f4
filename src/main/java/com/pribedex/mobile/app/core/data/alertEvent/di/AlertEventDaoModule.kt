/*
 * Hilt module that hands out the AlertEventDao taken from the injected PrePassDataBase, scoped as
 * a singleton so all consumers share one DAO.
 */
package com.pribedex.mobile.app.core.data.alertEvent.di

import com.pribedex.mobile.app.core.data.alertEvent.local.AlertEventDao
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class AlertEventDaoModule {
    @Provides
    @Singleton
    fun provideAlertEventDao(db: PrePassDataBase): AlertEventDao {
        // Room creates the DAO from the database instance, so a PrePassDataBase binding must exist
        // in the graph.
        return db.alertEventDao()
    }
}
