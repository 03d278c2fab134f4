/*
 * Empty Hilt module marked for SingletonComponent, the application-wide component;
 * @OriginatingElement ties it to PlayServicesAvailabilityMonitorModule.
 */
package com.pribedex.mobile.app.core.googleplay.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = PlayServicesAvailabilityMonitorModule.class)
public final class HiltWrapper_PlayServicesAvailabilityMonitorModule {
}
