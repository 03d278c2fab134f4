/*
 * Exposes the last-decision DAO to Hilt's singleton graph by asking the injected database for it;
 * the binding is unscoped, so each injection calls the accessor again.
 */
package com.pribedex.mobile.app.core.data.lastDecision.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.lastDecision.local.LastDecisionDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LastDecisionDaoModule {

    @Provides
    fun provideLastDecisionDao(db: PrePassDataBase): LastDecisionDao = db.lastDecisionDao()
}
