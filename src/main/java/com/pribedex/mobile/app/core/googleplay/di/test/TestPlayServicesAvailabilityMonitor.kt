package com.pribedex.mobile.app.core.googleplay.di.test

import com.pribedex.mobile.app.core.googleplay.di.PlayServicesAvailabilityMonitorModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Replaces PlayServicesAvailabilityMonitorModule in Hilt tests, so its bindings never reach the
 * test component.
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [PlayServicesAvailabilityMonitorModule::class]
)
interface TestPlayServicesAvailabilityMonitor
