package com.pribedex.mobile.app.core.data.lastSync.di.testing;

import com.pribedex.mobile.app.core.data.lastSync.di.LastSyncRepositoryModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

/**
 * NOTE: This is a hilt "wrapper" file. This file simply ensures that Hilt processes the
 * annotated test classes.
 */
@dagger.Module
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = LastSyncRepositoryModule.class
)
@OriginatingElement(
    topLevelClass = TestLastSyncRepositoryModule.class
)
public final class HiltWrapper_TestLastSyncRepositoryModule {
}
