package com.pribedex.mobile.app.core.data.user.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// This class wraps the module `UserDataStoreModule`.

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UserDataStoreModule.class
)
public final class HiltWrapper_UserDataStoreModule {
}
