package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import com.pribedex.mobile.app.feature.drive.usecases.DefaultIsDriveModeInProgressUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Whether drive mode is in progress comes from the drive mode manager.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DriveModeModule {
    @Binds
    abstract fun bindIsDriveModeInProgressUseCase(useCase: DefaultIsDriveModeInProgressUseCase): IsDriveModeInProgressUseCase
}
