/*
 * Dagger factory for the analytics job scheduler binding, with a static helper that builds the
 * scheduler from a given scope by forwarding to the module method.
 */
package com.pribedex.mobile.app.core.analytics.helper.di

import com.pribedex.mobile.app.libs.utility.scheduler.CoroutineJobScheduler
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AnalyticsJobSchedulerModule_ProvidesAnalyticsJobSchedulerFactory : Factory<CoroutineJobScheduler> {
  override fun get(): CoroutineJobScheduler {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun providesAnalyticsJobScheduler(applicationScope: CoroutineScope): CoroutineJobScheduler =
            AnalyticsJobSchedulerModule.providesAnalyticsJobScheduler(applicationScope)
  }
}
