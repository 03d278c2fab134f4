/*
 * Empty Hilt module marked for SingletonComponent, the application-wide component;
 * @OriginatingElement ties it to LocationSystemServicesModule.
 */
package com.pribedex.mobile.app.core.location.source.gps.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = LocationSystemServicesModule.class
)
public final class HiltWrapper_LocationSystemServicesModule {
}
