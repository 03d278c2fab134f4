package com.pribedex.mobile.app.feature.drive.service.di.testing

import com.pribedex.mobile.app.feature.drive.service.di.DriveModeServiceHelperModule

import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Swaps DriveModeServiceHelperModule out of the Hilt test singleton component and adds no bindings
 * of its own.
 */
@Module
@TestInstallIn(
 components = [SingletonComponent::class],
 replaces = [DriveModeServiceHelperModule::class]
)
class TestDriveModeServiceHelperModule
