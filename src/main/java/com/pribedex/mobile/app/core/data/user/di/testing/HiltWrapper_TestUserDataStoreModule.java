package com.pribedex.mobile.app.core.data.user.di.testing;

import com.pribedex.mobile.app.core.data.user.di.UserDataStoreModule;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

// This class wraps the module `TestUserDataStoreModule`.

@Module
@OriginatingElement(
    topLevelClass = TestUserDataStoreModule.class
)
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = UserDataStoreModule.class
)
public final class HiltWrapper_TestUserDataStoreModule {
}
