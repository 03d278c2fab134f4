/*
 * Reports that drive mode is never in progress: each call builds a new MutableStateFlow holding
 * false and returns it as a read-only StateFlow.
 */
package com.pribedex.mobile.app.feature.drive.usecases

import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class NoOpIsDriveModeInProgressUseCase @Inject constructor() : IsDriveModeInProgressUseCase {
    override fun invoke(): StateFlow<Boolean> = MutableStateFlow(value = false)
}
