package com.pribedex.mobile.app.core.data.common.di.testing;

import com.pribedex.mobile.app.core.data.common.di.CacheDatabaseModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

/**
 * Hilt wrapper class for TestCacheDatabaseModule.
 *
 * @see TestCacheDatabaseModule
 * @see dagger.hilt.testing.TestInstallIn
 */
@dagger.Module
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = {CacheDatabaseModule.class}
)
@OriginatingElement(
    topLevelClass = TestCacheDatabaseModule.class
)
public final class HiltWrapper_TestCacheDatabaseModule {
}
