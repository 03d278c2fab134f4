/*
 * Empty Dagger module marked with TestInstallIn and linked through OriginatingElement to
 * TestSitesRepositoryModule.
 */
package com.pribedex.mobile.app.core.data.sites.di.testing;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.testing.TestInstallIn;

@dagger.Module
@OriginatingElement(
    topLevelClass = TestSitesRepositoryModule.class
)
@TestInstallIn
public final class HiltWrapper_TestSitesRepositoryModule {
}
