/*
 * Hilt test module that takes DriveModeModule's place in the singleton component and binds
 * IsDriveModeInProgressUseCase to NoOpIsDriveModeInProgressUseCase.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeModule
import com.pribedex.mobile.app.feature.drive.usecases.NoOpIsDriveModeInProgressUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Replaces DriveModeModule in Hilt tests: drive mode is never in progress.
 */
@TestInstallIn(components = [SingletonComponent::class], replaces = [DriveModeModule::class])
@Module
abstract class TestDriveModeModule {
    @Binds
    abstract fun bindIsDriveModeInProgressUseCase(useCase: NoOpIsDriveModeInProgressUseCase): IsDriveModeInProgressUseCase
}
