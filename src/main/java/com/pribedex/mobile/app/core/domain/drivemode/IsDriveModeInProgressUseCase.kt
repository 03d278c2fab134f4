/*
 * Contract that exposes the drive-mode-in-progress state as a Boolean StateFlow for callers to
 * observe.
 */
package com.pribedex.mobile.app.core.domain.drivemode

import kotlinx.coroutines.flow.StateFlow

interface IsDriveModeInProgressUseCase {
    operator fun invoke(): StateFlow<Boolean>
}
