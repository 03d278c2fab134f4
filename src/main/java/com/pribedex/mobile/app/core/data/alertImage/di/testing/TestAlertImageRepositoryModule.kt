/*
 * In Hilt tests, removes AlertImageRepositoryModule from the singleton component and binds
 * AlertImageRepository to an anonymous object with an empty body, so tests get a repository that
 * needs no database or network.
 */
package com.pribedex.mobile.app.core.data.alertImage.di.testing

import androidx.compose.runtime.internal.StabilityInferred
import com.pribedex.mobile.app.core.data.alertImage.di.AlertImageRepositoryModule
import com.pribedex.mobile.app.core.domain.alertImage.AlertImageRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@Module
@StabilityInferred(parameters = 0)
@TestInstallIn(components = [SingletonComponent::class], replaces = [AlertImageRepositoryModule::class])
object TestAlertImageRepositoryModule {
  @Provides
  fun provideFakeAlertImageRepository(): AlertImageRepository = object : AlertImageRepository {}
}
