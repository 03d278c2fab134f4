/*
 * An empty Hilt module whose annotations install HosDutyStatusMonitorModule into the
 * SingletonComponent, so that its bindings join the application-wide graph.
 */
package com.pribedex.mobile.tsp.platformscience.monitor.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HosDutyStatusMonitorModule.class
)
@InstallIn(
    value = SingletonComponent.class
)
@Module
public final class HiltWrapper_HosDutyStatusMonitorModule {
}
