/*
 * Empty Hilt module installed in SingletonComponent that records VehicleRemoteDataSourceModule as
 * its originating class and declares no bindings itself.
 */
package com.pribedex.mobile.app.core.data.vehicle.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = VehicleRemoteDataSourceModule.class
)
public final class HiltWrapper_VehicleRemoteDataSourceModule {
}
