package com.pribedex.mobile.app.core.data.vehicle.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds no members; Hilt reads its annotations to install the originating module.
 */
@dagger.Module
@InstallIn
@OriginatingElement
public final class HiltWrapper_VehicleLocalDataSourceModule {
}
