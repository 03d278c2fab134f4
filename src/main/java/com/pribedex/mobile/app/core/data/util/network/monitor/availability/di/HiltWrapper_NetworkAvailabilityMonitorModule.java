package com.pribedex.mobile.app.core.data.util.network.monitor.availability.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// This class wraps the module `NetworkAvailabilityMonitorModule`.

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NetworkAvailabilityMonitorModule.class
)
public final class HiltWrapper_NetworkAvailabilityMonitorModule {
}
