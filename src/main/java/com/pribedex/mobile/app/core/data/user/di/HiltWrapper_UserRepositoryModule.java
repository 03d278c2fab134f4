package com.pribedex.mobile.app.core.data.user.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// This class wraps the module `UserRepositoryModule`.

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UserRepositoryModule.class
)
public final class HiltWrapper_UserRepositoryModule {
}
