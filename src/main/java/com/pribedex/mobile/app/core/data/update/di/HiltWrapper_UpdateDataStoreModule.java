package com.pribedex.mobile.app.core.data.update.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// This class wraps the module `UpdateDataStoreModule`.

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UpdateDataStoreModule.class
)
public final class HiltWrapper_UpdateDataStoreModule {
}
