package com.pribedex.mobile.app.core.data.tolls.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// This class wraps the module `TollsEventHubRepositoryModule`.

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TollsEventHubRepositoryModule.class
)
public final class HiltWrapper_TollsEventHubRepositoryModule {
}
