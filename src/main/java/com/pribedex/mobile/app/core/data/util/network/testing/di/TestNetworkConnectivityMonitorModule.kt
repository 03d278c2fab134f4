/*
 * In Hilt tests it takes the place of NetworkConnectivityMonitorModule in the singleton component;
 * it declares no bindings itself, so that module's bindings are absent from test builds.
 */
package com.pribedex.mobile.app.core.data.util.network.testing.di

import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.di.NetworkConnectivityMonitorModule

@Module
@TestInstallIn(components = [SingletonComponent::class], replaces = [NetworkConnectivityMonitorModule::class])
interface TestNetworkConnectivityMonitorModule {
}
