/*
 * In Hilt tests, this module replaces PerformanceMonitorModule in the singleton component and
 * declares no bindings of its own.
 */
package com.pribedex.mobile.app.core.performance.di.test

import com.pribedex.mobile.app.core.performance.di.PerformanceMonitorModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Provides dependencies of [PerformanceMonitor] for tests.
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [PerformanceMonitorModule::class],
)
interface TestPerformanceMonitorModule
