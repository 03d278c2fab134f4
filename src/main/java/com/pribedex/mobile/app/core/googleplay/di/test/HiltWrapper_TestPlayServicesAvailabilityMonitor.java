/*
 * Hilt test module that, in Hilt tests, replaces PlayServicesAvailabilityMonitorModule in
 * SingletonComponent, so tests take their bindings from TestPlayServicesAvailabilityMonitor
 * instead of the production module.
 */
package com.pribedex.mobile.app.core.googleplay.di.test;

import com.pribedex.mobile.app.core.googleplay.di.PlayServicesAvailabilityMonitorModule;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

@Module
@OriginatingElement(topLevelClass = TestPlayServicesAvailabilityMonitor.class)
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = PlayServicesAvailabilityMonitorModule.class
)
public final class HiltWrapper_TestPlayServicesAvailabilityMonitor {
}
