package com.pribedex.mobile.app.core.data.common.di.testing;

import com.pribedex.mobile.app.core.data.common.di.HttpUrlModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

/**
 * Hilt wrapper class for TestHttpUrlModule.
 *
 * @see TestHttpUrlModule
 * @see dagger.hilt.testing.TestInstallIn
 */
@dagger.Module
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = {HttpUrlModule.class}
)
@OriginatingElement(
    topLevelClass = TestHttpUrlModule.class
)
public final class HiltWrapper_TestHttpUrlModule {
}
