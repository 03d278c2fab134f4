package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

import dagger.Module
import dagger.hilt.testing.TestInstallIn

/**
 * An empty Hilt test module that declares no bindings.
 */
@TestInstallIn
@Module
abstract class TestDriveModeModule {
}
