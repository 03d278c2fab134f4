/*
 * Retry policy that waits the same base delay before every retry, clamped to the maximum, while
 * attempt ≤ maxAttempt.
 */
package com.pribedex.mobile.app.core.common.retryStrategy

class FixedRetryPolicy: RetryPolicy {
    override fun computeDelay(attempt: Int, baseDelay: Long, maxDelay: Long): Long {
        return if(baseDelay > maxDelay) {
            maxDelay
        }else {
            baseDelay
        }
    }

    override fun shouldRetry(attempt: Int, maxAttempt: Int): Boolean {
        return attempt <= maxAttempt
    }
}
