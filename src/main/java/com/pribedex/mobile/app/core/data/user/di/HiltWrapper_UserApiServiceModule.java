package com.pribedex.mobile.app.core.data.user.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// This class wraps the module `UserApiServiceModule`.

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UserApiServiceModule.class
)
public final class HiltWrapper_UserApiServiceModule {
}
