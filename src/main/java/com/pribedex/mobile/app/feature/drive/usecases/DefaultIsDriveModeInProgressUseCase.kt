/*
 * Reports whether drive mode is running by exposing the drive mode manager's running-state flow,
 * bound as a singleton implementation of IsDriveModeInProgressUseCase.
 */
package com.pribedex.mobile.app.feature.drive.usecases

import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
class DefaultIsDriveModeInProgressUseCase @Inject constructor(
    private val driveModeManager: DriveModeManager
) : IsDriveModeInProgressUseCase {
    override fun invoke(): StateFlow<Boolean> {
        // Each call returns whatever runningState exposes, and this class keeps no state of its
        // own.
        return driveModeManager.runningState
    }
}
