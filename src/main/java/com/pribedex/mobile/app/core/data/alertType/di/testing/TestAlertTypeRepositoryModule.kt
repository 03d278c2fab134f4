/*
 * In tests, Hilt removes AlertTypeRepositoryModule from the singleton component and installs this
 * module, which supplies an anonymous AlertTypeRepository that overrides nothing, so callers get
 * only what the interface itself declares.
 */
package com.pribedex.mobile.app.core.data.alertType.di.testing

import com.pribedex.mobile.app.core.data.alertType.di.AlertTypeRepositoryModule
import com.pribedex.mobile.app.core.domain.alertType.AlertTypeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [AlertTypeRepositoryModule::class]
)
@Module
class TestAlertTypeRepositoryModule {
    // Stand-in repository used in place of the real one during tests.
    @Provides
    fun provideFakeAlertTypeRepository(): AlertTypeRepository = object : AlertTypeRepository {}
}
