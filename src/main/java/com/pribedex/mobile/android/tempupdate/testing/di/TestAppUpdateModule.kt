package com.pribedex.mobile.android.tempupdate.testing.di

import com.pribedex.mobile.android.tempupdate.AppUpdateUtil
import com.pribedex.mobile.android.tempupdate.di.AppUpdateModule
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Swapping this in for AppUpdateModule means every test component gets the fake below instead of
 * the real update checker.
 */
@Module
@TestInstallIn(
  components = [SingletonComponent::class],
  replaces = [AppUpdateModule::class] // Replaces the production module for tests
)
object TestAppUpdateModule {

  /**
   * Fake implementation of AppUpdateUtil for testing.
   * All methods are no-ops, and the update flow is stubbed to emit nothing.
   */
  @Provides
  @Singleton
  fun providesFakeAppUpdateUtil(): AppUpdateUtil = object : AppUpdateUtil {

    // Always empty here, so in tests no downloaded update is ever announced.
    override fun getUpdateFlow(): Flow<Boolean> = emptyFlow()

    override fun completeUpdate() {}

    override suspend fun checkForUpdate() {}
  }
}
