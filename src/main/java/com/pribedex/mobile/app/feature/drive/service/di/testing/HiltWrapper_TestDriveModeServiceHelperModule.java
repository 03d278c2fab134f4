/*
 * Test Dagger module that, through TestInstallIn, replaces DriveModeServiceHelperModule in
 * SingletonComponent; it declares no bindings itself, and its origin is
 * TestDriveModeServiceHelperModule.
 */
package com.pribedex.mobile.app.feature.drive.service.di.testing;

import com.pribedex.mobile.app.feature.drive.service.di.DriveModeServiceHelperModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

@dagger.Module
@OriginatingElement(
    topLevelClass = TestDriveModeServiceHelperModule.class
)
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = DriveModeServiceHelperModule.class
)
public final class HiltWrapper_TestDriveModeServiceHelperModule {
}
