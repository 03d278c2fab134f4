package com.pribedex.mobile.app.core.domain.tolls

/**
 * Use case that determines whether a user is currently enabled for Tolls.
 */
interface IsTollsUserEnabledUseCase {
    /**
     * Suspending, so callers must invoke it from a coroutine.
     */
    suspend operator fun invoke(): Boolean
}
