package com.pribedex.mobile.app.core.config.testing.di

import com.pribedex.mobile.app.core.config.monitor.di.RuntimeConfigMonitorModule
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.config.testing.TestRuntimeConfigMonitor
import dagger.Binds
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Hilt module that replaces RuntimeConfigMonitorModule in tests
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [RuntimeConfigMonitorModule::class],
)
/**
 * Hilt swaps this in for RuntimeConfigMonitorModule in every test component.
 */
interface TestRuntimeConfigMonitorModule {
    @Binds
    fun bindRuntimeConfigMonitor(monitor: TestRuntimeConfigMonitor): RuntimeConfigMonitor
}
