/*
 * In Hilt tests, TestInstallIn takes AlertSettingsRepositoryModule out of ApplicationComponent and
 * puts TestAlertSettingsRepositoryModule's bindings in its place, so AlertSettingsRepository
 * resolves to the test provider there.
 */
package com.pribedex.mobile.app.core.data.alertSettings.di.testing;

import com.pribedex.mobile.app.core.data.alertSettings.di.AlertSettingsRepositoryModule;

import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.testing.TestInstallIn;

@dagger.Module
@TestInstallIn(
    components = ApplicationComponent.class,
    replaces = AlertSettingsRepositoryModule.class
)
@OriginatingElement(
    topLevelClass = TestAlertSettingsRepositoryModule.class
)
public final class HiltWrapper_TestAlertSettingsRepositoryModule {
}
