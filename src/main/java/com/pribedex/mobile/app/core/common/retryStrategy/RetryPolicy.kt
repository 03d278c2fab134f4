/*
 * Contract deciding whether another attempt may run and how long to wait first.
 * computeDefaultDelay fixes a 1000 ms base and a 60000 ms cap.
 */
package com.pribedex.mobile.app.core.common.retryStrategy

interface RetryPolicy {

    fun computeDefaultDelay(attempt: Int): Long {
       return computeDelay(attempt, 1000L, 60_000L)
    }

    fun computeDelay(attempt: Int, baseDelay: Long, maxDelay: Long): Long
    fun shouldRetry(attempt: Int, maxAttempt: Int): Boolean

    companion object
}
