package com.pribedex.mobile.app.core.data.util.network.testing.di

import dagger.Module
import dagger.hilt.testing.TestInstallIn

/**
 * A Hilt test module, which as an interface declares no bindings here.
 */
@Module
@TestInstallIn
interface TestNetworkAvailabilityMonitorModule {
}
