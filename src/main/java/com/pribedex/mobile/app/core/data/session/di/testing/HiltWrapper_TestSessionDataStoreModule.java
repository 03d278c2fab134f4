/*
 * An empty Hilt module that @OriginatingElement ties to TestSessionDataStoreModule; @TestInstallIn
 * installs it into SingletonComponent for tests.
 */
package com.pribedex.mobile.app.core.data.session.di.testing;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

@Module
@OriginatingElement(
    topLevelClass = TestSessionDataStoreModule.class
)
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = {}
)
public final class HiltWrapper_TestSessionDataStoreModule {
}
