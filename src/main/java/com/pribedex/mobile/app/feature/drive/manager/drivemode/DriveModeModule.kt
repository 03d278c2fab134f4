package com.pribedex.mobile.app.feature.drive.manager.drivemode

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Has no members, so it contributes no bindings of its own.
 */
@Module
@InstallIn
abstract class DriveModeModule
