/*
 * Builds the same Datadog core as DatadogModule.provideSdkCore, one step at a time. It assembles a
 * core configuration on the US3 site, passes it to Datadog.b, registers tracing on the default
 * instance, derives a RUM feature configuration through a chain of copies and enables RUM. Each
 * later step reaches the core through getInstance(null), so the steps must keep this order, and
 * the core returned is that instance.
 */
package com.pribedex.mobile.app.core.analytics.logger.di

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.api.SdkCore
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.core.configuration.BackPressureStrategy
import com.datadog.android.core.configuration.BatchProcessingLevel
import com.datadog.android.core.configuration.BatchSize
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.UploadFrequency
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.internal.RumFeature
import com.datadog.android.rum.internal.tracking.NoOpInteractionPredicate
import com.datadog.android.rum.tracking.ViewAttributesProvider
import com.datadog.android.trace.event.NoOpSpanEventMapper
import com.datadog.android.trace.internal.TracingFeature
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.Authenticator

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatadogModule_ProvideSdkCoreFactory : Factory<SdkCore> {
  override fun get(): SdkCore {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideSdkCore(context: Context): SdkCore {
      // Core configuration: clear-text HTTP off and the US3 site, all other settings kept
      val builder = Configuration.Builder()
      // The builder's core is read field by field and then replaced whole, so any setting not
      // copied out here would be lost.
      val coreConfig = builder.b
      val firstPartyHosts = coreConfig.b
      val batchSize: BatchSize = coreConfig.c
      val uploadFrequency: UploadFrequency = coreConfig.d
      val proxyAuth: Authenticator = coreConfig.e
      val batchProcessingLevel: BatchProcessingLevel = coreConfig.g
      val backPressureStrategy: BackPressureStrategy = coreConfig.h
      builder.b = Configuration.Core(
        false, firstPartyHosts, batchSize, uploadFrequency, proxyAuth,
        DatadogSite.US3, batchProcessingLevel, backPressureStrategy
      )
      // The result of this call is unused; the core is fetched afterwards with getInstance(null).
      Datadog.b(
        context,
        Configuration(builder.b, "<DATADOG_CLIENT_TOKEN>", "release", "", null, builder.c, builder.a, null)
      )

      // Tracing
      val featureCore = Datadog.getInstance(null) as FeatureSdkCore
      // The cast throws ClassCastException if the default instance is not a FeatureSdkCore.
      featureCore.registerFeature(TracingFeature(featureCore, NoOpSpanEventMapper()))

      // RUM: each call copies the configuration, replacing the fields cleared in the mask
      val rumBuilder = RumConfiguration.Builder()
      rumBuilder.a = RumFeature.M
      // Each copy takes the previous result as input, so dropping or reordering one changes what
      // later ones start from; only this copy supplies a list and a predicate, and the later ones
      // pass null.
      rumBuilder.a = RumFeature.Configuration.a(
        rumBuilder.a, 0.0f, emptyArray<ViewAttributesProvider>().toList(), NoOpInteractionPredicate(), -97
      )
      rumBuilder.a = RumFeature.Configuration.a(rumBuilder.a, 0.0f, null, null, -129)
      rumBuilder.a = RumFeature.Configuration.a(rumBuilder.a, 0.0f, null, null, -131073)
      // A missing key or a non-Number value gives null; any Number is converted, so a stored Int
      // 20 becomes 20.0f.
      val configurationSampleRate =
        (rumBuilder.a.u["_dd.telemetry.configuration_sample_rate"] as? Number)?.toFloat()
      // Only a found rate triggers one more copy; otherwise the result of the three copies is
      // enabled unchanged.
      val rumFeatureConfiguration = if (configurationSampleRate != null) {
        RumFeature.Configuration.a(rumBuilder.a, configurationSampleRate, null, null, -9)
      } else {
        rumBuilder.a
      }
      Rum.enable(RumConfiguration(rumFeatureConfiguration))
      return Datadog.getInstance(null)
    }
  }
}
