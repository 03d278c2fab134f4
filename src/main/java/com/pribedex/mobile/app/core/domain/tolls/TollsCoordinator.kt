package com.pribedex.mobile.app.core.domain.tolls

/**
 * Entrypoint to enable/disable Tolls work.
 */
interface TollsCoordinator {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun setEnabled(enabled: Boolean)
}
