/*
 * Test Dagger module installed in SingletonComponent on behalf of TestDriveModeModule; through
 * TestInstallIn it replaces DriveModeModule, so test graphs use these bindings instead of that
 * module's.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states;

import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

@OriginatingElement(
        topLevelClass = TestDriveModeModule.class
)
@dagger.Module
@TestInstallIn(
        components = {SingletonComponent.class},
        replaces = {DriveModeModule.class}
)
public final class HiltWrapper_TestDriveModeModule {
}
