/*
 * Retry policy whose delay starts at the maximum and halves with each attempt, floored at the
 * base. With max 60000 and base 1000, the waits are 60000, 30000, 15000 ms, and then 1000 from
 * attempt 7.
 */
package com.pribedex.mobile.app.core.common.retryStrategy

import kotlin.math.pow

class InverseExponentialBackoffRetryPolicy: RetryPolicy {

    override fun computeDelay(attempt: Int, baseDelay: Long, maxDelay: Long): Long {
        val delay = maxDelay / 2.0.pow((attempt - 1).toDouble()).toLong()
        return if (delay < baseDelay) {
            baseDelay
        } else {
            delay
        }
    }

    override fun shouldRetry(attempt: Int, maxAttempt: Int): Boolean {
        return attempt <= maxAttempt
    }

}
