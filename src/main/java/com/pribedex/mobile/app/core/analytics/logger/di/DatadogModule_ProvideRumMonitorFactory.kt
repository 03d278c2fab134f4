/*
 * Static counterpart of DatadogModule.provideRumMonitor: the companion's provideRumMonitor looks
 * up the RumMonitor for whatever SdkCore it is given through GlobalRumMonitor, and the empty
 * ScopeMetadata means no instance is cached.
 */
package com.pribedex.mobile.app.core.analytics.logger.di

import com.datadog.android.api.SdkCore
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumMonitor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatadogModule_ProvideRumMonitorFactory : Factory<RumMonitor> {
  override fun get(): RumMonitor {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideRumMonitor(sdkCore: SdkCore): RumMonitor {
      return GlobalRumMonitor.get(sdkCore)
    }
  }
}
