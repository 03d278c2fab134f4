/*
 * Lets the singleton component obtain WebSocketDataDao from the shared PrePassDataBase.
 */
package com.pribedex.mobile.app.core.data.webSocketData.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.webSocketData.local.WebSocketDataDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object WebSocketDataDaoModule {

    /**
     * Has no scope annotation, so each injection calls webSocketDataDao() on the database again.
     */
    @Provides
    fun provideWebSocketDataDao(db: PrePassDataBase): WebSocketDataDao {
        return db.webSocketDataDao()
    }
}
