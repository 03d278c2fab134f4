package com.pribedex.mobile.app.core.config.testing.di;

import com.pribedex.mobile.app.core.config.monitor.di.RuntimeConfigMonitorModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

/**
 * In Hilt tests, stands in for RuntimeConfigMonitorModule in the singleton component.
 */
@dagger.Module
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = RuntimeConfigMonitorModule.class
)
@OriginatingElement(
    topLevelClass = TestRuntimeConfigMonitorModule.class
)
public final class HiltWrapper_TestRuntimeConfigMonitorModule {
}
