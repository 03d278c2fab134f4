/*
 * Pairs a retry count with the action run on retry.
 */
package com.pribedex.mobile.app.feature.vehicle.state.selectvehicle

data class RetryState(
    var retryCount: Int,
    var onRetryEvent: () -> Unit
) {
    companion object {
        /**
         * Zero retries and a no-op action.
         */
        val DEFAULT = RetryState(0, {})
    }
}
