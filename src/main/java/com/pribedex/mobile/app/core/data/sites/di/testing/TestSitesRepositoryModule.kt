/*
 * In Hilt tests, this module replaces SitesRemoteDataSourceModule in the singleton component.
 * Because it declares no bindings, the remote data source binding goes away with it.
 */
package com.pribedex.mobile.app.core.data.sites.di.testing

import androidx.compose.runtime.internal.StabilityInferred
import com.pribedex.mobile.app.core.data.sites.di.SitesRemoteDataSourceModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [SitesRemoteDataSourceModule::class]
)
@StabilityInferred(parameters = 0)
class TestSitesRepositoryModule {

}
