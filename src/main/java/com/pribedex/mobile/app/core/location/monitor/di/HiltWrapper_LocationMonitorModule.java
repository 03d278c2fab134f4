/*
 * Empty Hilt module for ActivityRetainedComponent, whose bindings outlive configuration changes;
 * @OriginatingElement links it to LocationMonitorModule.
 */
package com.pribedex.mobile.app.core.location.monitor.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(topLevelClass = LocationMonitorModule.class)
public final class HiltWrapper_LocationMonitorModule {
}
