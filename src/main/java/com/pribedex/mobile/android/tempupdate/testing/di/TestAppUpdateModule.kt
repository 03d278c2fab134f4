package com.pribedex.mobile.android.tempupdate.testing.di

import com.pribedex.mobile.android.tempupdate.AppUpdateUtil
import com.pribedex.mobile.android.tempupdate.di.AppUpdateModule
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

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
   * All methods are no-ops, and the update flow is stubbed to return null.
   */
  @Provides
  @Singleton
  fun providesFakeAppUpdateUtil(): AppUpdateUtil = object : AppUpdateUtil {

    // Always null here, so anything reading the update flow in tests must cope with there being
    // none.
    override fun getUpdateFlow(): Flow<*>? = null

    override suspend fun fetchUpdateInfo() {}

    override fun checkForUpdate() {}
  }
}
