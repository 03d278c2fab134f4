/*
 * Supplies the app's Datadog SDK core and its RUM monitor. provideSdkCore sets the core up for the
 * US3 site and initializes it with tracking consent granted. provideRumMonitor receives that
 * singleton core from Dagger and looks up the RUM monitor registered on it. Dagger must build the
 * core before it can call provideRumMonitor, so the lookup always follows RUM being enabled.
 */
package com.pribedex.mobile.app.core.analytics.logger.di

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.api.SdkCore
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.RumMonitor
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatadogModule {

    /**
     * Order matters: the core is initialized first, then tracing and RUM are enabled on it.
     */
    @Provides
    @Singleton
    fun provideSdkCore(@ApplicationContext context: Context): SdkCore {
        // Clear-text HTTP off and the US3 site, all other settings kept
        val configuration = Configuration.Builder("<DATADOG_CLIENT_TOKEN>", "release", "")
            .useSite(DatadogSite.US3)
            .build()
        // checkNotNull turns a null result into an IllegalStateException, so building SdkCore
        // fails instead of passing null into the enable calls.
        val sdkCore = checkNotNull(Datadog.initialize(context, configuration, TrackingConsent.GRANTED))
        Trace.enable(TraceConfiguration.Builder().build(), sdkCore)
        Rum.enable(RumConfiguration.Builder("<DATADOG_APPLICATION_ID>").build(), sdkCore)
        return sdkCore
    }

    /**
     * Unscoped, so each injection repeats the lookup, but always against the singleton core.
     */
    @Provides
    fun provideRumMonitor(sdkCore: SdkCore): RumMonitor = GlobalRumMonitor.get(sdkCore)
}
