package com.pribedex.mobile.app.core.data.util.network.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// This class wraps the module `ConnectivityManagerModule`.

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ConnectivityManagerModule.class
)
public final class HiltWrapper_ConnectivityManagerModule {
}
