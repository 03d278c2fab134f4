/*
 * In Hilt tests, TestInstallIn takes AlertImageRepositoryModule out of ApplicationComponent and
 * puts TestAlertImageRepositoryModule's bindings in its place, so AlertImageRepository resolves to
 * the test provider there.
 */
package com.pribedex.mobile.app.core.data.alertImage.di.testing;

import com.pribedex.mobile.app.core.data.alertImage.di.AlertImageRepositoryModule;

import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.testing.TestInstallIn;

@dagger.Module
@TestInstallIn(
    components = ApplicationComponent.class,
    replaces = AlertImageRepositoryModule.class
)
@OriginatingElement(
    topLevelClass = TestAlertImageRepositoryModule.class
)
public final class HiltWrapper_TestAlertImageRepositoryModule {
}
