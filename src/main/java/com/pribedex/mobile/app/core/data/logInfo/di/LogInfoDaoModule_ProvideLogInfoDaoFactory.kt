/*
 * Factory class for the LogInfoDao binding. Its static provideLogInfoDao fetches the DAO from
 * PrePassDataBase and checks it before returning it.
 */
package com.pribedex.mobile.app.core.data.logInfo.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.logInfo.local.LogInfoDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LogInfoDaoModule_ProvideLogInfoDaoFactory : Factory<LogInfoDao> {
    override fun get(): LogInfoDao = throw NullPointerException()

    companion object {
        // JvmStatic exposes this as a real static method to Java callers.
        @JvmStatic
        fun provideLogInfoDao(db: PrePassDataBase): LogInfoDao {
            val dao = db.logInfoDao()
            // Throws if the database hands back null, so a null DAO never reaches an injection
            // site.
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }
    }
}
