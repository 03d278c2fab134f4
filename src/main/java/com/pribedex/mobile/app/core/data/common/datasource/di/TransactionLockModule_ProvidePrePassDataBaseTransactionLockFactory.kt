/*
 * Holds a static provideRoomTransactionLock that wraps a PrePassDataBase in a RoomTransactionLock,
 * the same way TransactionLockModule does. It sits inside a class declared as a Factory of
 * TransactionLock.
 */
package com.pribedex.mobile.app.core.data.common.datasource.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.common.datasource.RoomTransactionLock
import com.pribedex.mobile.app.core.data.common.datasource.TransactionLock
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class TransactionLockModule_ProvidePrePassDataBaseTransactionLockFactory : Factory<TransactionLock> {

    override fun get(): TransactionLock {
        throw NullPointerException()
    }

    companion object {
        /**
         * Builds a new lock on every call, so one lock per database only holds if the caller keeps
         * and shares the result.
         */
        @JvmStatic
        fun provideRoomTransactionLock(prePassDataBase: PrePassDataBase): RoomTransactionLock =
            RoomTransactionLock(prePassDataBase)
    }
}
