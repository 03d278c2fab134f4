/*
 * Hilt tests get AlwaysAvailablePlayServicesMonitor wherever PlayServicesAvailabilityMonitor is
 * injected, through the same interface that production code uses.
 */
package com.pribedex.mobile.app.core.googleplay.di.test

import com.pribedex.mobile.app.core.googleplay.AlwaysAvailablePlayServicesMonitor
import com.pribedex.mobile.app.core.googleplay.PlayServicesAvailabilityMonitor
import com.pribedex.mobile.app.core.googleplay.di.PlayServicesAvailabilityMonitorModule
import dagger.Binds
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Replaces PlayServicesAvailabilityMonitorModule in Hilt tests with a monitor that always reports
 * Play Services as available.
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [PlayServicesAvailabilityMonitorModule::class]
)
/**
 * The whole production module is removed, so any binding later added there must be repeated here,
 * or test graphs will lack it.
 */
interface TestPlayServicesAvailabilityMonitor {
    @Binds
    fun bindPlayServicesAvailabilityMonitor(monitor: AlwaysAvailablePlayServicesMonitor): PlayServicesAvailabilityMonitor
}
