/*
 * Replaces the production repository module in tests with one that binds a single
 * UserRoleRepository instance.
 */
package com.pribedex.mobile.android.testing.di

import com.pribedex.mobile.android.di.RepositoryModule
import com.pribedex.mobile.android.domain.repositories.UserRoleRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import javax.inject.Singleton

@Module
@TestInstallIn(
  components = [SingletonComponent::class],
  replaces = [RepositoryModule::class] // Replaces the production module for tests
)
object TestRepositoryModule {

  /**
   * The anonymous object overrides nothing, so it compiles only while the interface has no
   * abstract members; one instance is shared across the singleton component.
   */
  @Provides
  @Singleton
  fun provideFakeUserRoleRepository(): UserRoleRepository = object : UserRoleRepository {}
}
