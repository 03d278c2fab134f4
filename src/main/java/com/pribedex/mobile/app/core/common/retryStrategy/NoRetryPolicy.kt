/*
 * Retry policy that refuses every retry, so retry() runs its block exactly once.
 */
package com.pribedex.mobile.app.core.common.retryStrategy

class NoRetryPolicy: RetryPolicy {
    override fun computeDelay(attempt: Int, baseDelay: Long, maxDelay: Long): Long {
        return 0L
    }

    override fun shouldRetry(attempt: Int, maxAttempt: Int): Boolean {
        return false
    }
}
