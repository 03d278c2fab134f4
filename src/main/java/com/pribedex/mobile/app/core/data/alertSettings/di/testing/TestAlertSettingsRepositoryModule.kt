/*
 * In tests, takes the place of AlertSettingsRepositoryModule in the singleton component and binds
 * AlertSettingsRepository to an empty anonymous object.
 */
package com.pribedex.mobile.app.core.data.alertSettings.di.testing

import com.pribedex.mobile.app.core.data.alertSettings.di.AlertSettingsRepositoryModule
import com.pribedex.mobile.app.core.domain.alertSettings.AlertSettingsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [AlertSettingsRepositoryModule::class]
)
object TestAlertSettingsRepositoryModule {

    @Provides
    fun provideFakeAlertSettingsRepository(): AlertSettingsRepository = object : AlertSettingsRepository {}
}
