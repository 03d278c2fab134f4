package com.pribedex.mobile.app.core.config.testing.di;

import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.testing.TestInstallIn;

/**
 * In Hilt tests, stands in for RuntimeConfigDataSourceModule in the application component.
 */
@dagger.Module
@TestInstallIn(
    components = ApplicationComponent.class,
    replaces = RuntimeConfigDataSourceModule.class
)
@OriginatingElement(
    topLevelClass = TestRuntimeConfigMonitorModule.class
)
public final class HiltWrapper_TestRuntimeConfigMonitorModule {
}
