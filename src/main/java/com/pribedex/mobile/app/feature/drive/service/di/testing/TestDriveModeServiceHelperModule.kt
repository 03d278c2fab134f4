/*
 * Test-only Hilt module that replaces the production drive mode helper binding with a
 * NoOpServiceHelper for tests that use the singleton component.
 */
package com.pribedex.mobile.app.feature.drive.service.di.testing

import com.pribedex.mobile.app.core.components.service.helper.NoOpServiceHelper
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import com.pribedex.mobile.app.feature.drive.service.di.DriveModeServiceHelperModule

import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Swaps DriveModeServiceHelperModule out of the Hilt test singleton component: the service is
 * never started.
 */
@Module
@TestInstallIn(
 components = [SingletonComponent::class],
 replaces = [DriveModeServiceHelperModule::class]
)
object TestDriveModeServiceHelperModule {
    @Provides
    fun bindsDriveModeServiceHelper(): ServiceHelper<DriveModeService> = NoOpServiceHelper()
}
