package com.pribedex.mobile.app.core.data.common.datasource.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.common.datasource.RoomTransactionLock
import com.pribedex.mobile.app.core.data.common.datasource.MutexTransactionLock
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import javax.inject.Singleton
import dagger.Provides

/**
 * Hilt module for transaction lock bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
object TransactionLockModule {
    // One lock per database, so its data sources see each other's transactions.
    @Provides
    @Singleton
    fun provideRoomTransactionLock(prePassDataBase: PrePassDataBase): RoomTransactionLock =
        RoomTransactionLock(prePassDataBase)

    @Provides
    @Singleton
    fun provideMutexTransactionLock(): MutexTransactionLock = MutexTransactionLock()
}
