/*
 * Replaces the production version-login tracker module in tests, binding one VersionLoginTracker
 * instance for the whole singleton component.
 */
package com.pribedex.mobile.android.testing.di

import com.pribedex.mobile.android.data.local.sharedpreferences.VersionLoginTracker
import com.pribedex.mobile.android.di.VersionLoginTrackerModule
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import javax.inject.Singleton

@Module
@TestInstallIn(
  components = [SingletonComponent::class],
  replaces = [VersionLoginTrackerModule::class] // Replaces the production module for tests
)
object TestVersionLoginTrackerModule {

  @Provides
  @Singleton
  fun provideFakeVersionLoginTracker(): VersionLoginTracker = object : VersionLoginTracker {}

}
