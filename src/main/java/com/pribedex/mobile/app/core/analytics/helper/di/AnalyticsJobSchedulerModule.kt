/*
 * Supplies the analytics-qualified CoroutineJobScheduler as one singleton, built on the scope
 * qualified @ApplicationScope.
 */
package com.pribedex.mobile.app.core.analytics.helper.di

import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.libs.utility.scheduler.CoroutineJobScheduler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsJobSchedulerModule {

    @Provides
    @Singleton
    @AnalyticsJobScheduler
    fun providesAnalyticsJobScheduler(
        @ApplicationScope applicationScope: CoroutineScope,
    ): CoroutineJobScheduler = CoroutineJobScheduler(
        scope = applicationScope,
    )
}
