package com.pribedex.mobile.app.core.data.tolls.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// This class wraps the module `TollsApiServiceModule`.

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TollsApiServiceModule.class
)
public final class HiltWrapper_TollsApiServiceModule {
}
