package com.pribedex.mobile.app.core.data.common.di.testing;

import com.pribedex.mobile.app.core.data.common.di.DatabaseModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

/**
 * Hilt wrapper class for TestDatabaseModule.
 *
 * @see TestDatabaseModule
 * @see dagger.hilt.testing.TestInstallIn
 */
@dagger.Module
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = {DatabaseModule.class}
)
@OriginatingElement(
    topLevelClass = TestDatabaseModule.class
)
public final class HiltWrapper_TestDatabaseModule {
}
