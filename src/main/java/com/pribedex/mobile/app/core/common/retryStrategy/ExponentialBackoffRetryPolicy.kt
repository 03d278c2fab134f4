/*
 * Retry policy whose delay doubles with each attempt from the base and is capped at the maximum.
 * With a base of 1000 ms, attempts 1, 2 and 3 wait 1000, 2000 and 4000 ms.
 */
package com.pribedex.mobile.app.core.common.retryStrategy

import kotlin.math.pow

class ExponentialBackoffRetryPolicy: RetryPolicy {

    override fun computeDelay(attempt: Int, baseDelay: Long, maxDelay: Long): Long {
        val delay = baseDelay * 2.0.pow((attempt - 1).toDouble()).toLong()
        return if (delay > maxDelay) {
            maxDelay
        } else {
            delay
        }
    }

    override fun shouldRetry(attempt: Int, maxAttempt: Int): Boolean {
        return attempt <= maxAttempt
    }

}
