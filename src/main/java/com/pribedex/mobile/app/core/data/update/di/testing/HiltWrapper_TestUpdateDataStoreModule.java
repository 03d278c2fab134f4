package com.pribedex.mobile.app.core.data.update.di.testing;

import com.pribedex.mobile.app.core.data.update.di.UpdateDataStoreModule;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

// This class wraps the module `TestUpdateDataStoreModule`.

@Module
@OriginatingElement(
    topLevelClass = TestUpdateDataStoreModule.class
)
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = UpdateDataStoreModule.class
)
public final class HiltWrapper_TestUpdateDataStoreModule {
}
