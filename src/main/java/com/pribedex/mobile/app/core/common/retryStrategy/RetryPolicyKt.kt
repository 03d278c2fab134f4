@file:JvmName("RetryPolicyKt")

package com.pribedex.mobile.app.core.common.retryStrategy

import kotlin.time.Duration

import kotlinx.coroutines.delay

/**
 * Runs [block] and repeats it after the policy's delay while the policy allows another
 * attempt and [retryOn] accepts the last result.
 */
suspend fun <B> retry(retryPolicy: RetryPolicy, maxAttempts: Int, baseDelay: Duration, maxDelay: Duration, block: (attempt: Int) -> B, retryOn: (B) -> Boolean = { true }): B {
    var retries = 0
    // The first call gets attempt 0. Policies check attempt <= maxAttempt, so block runs up to
    // maxAttempts + 1 times, e.g. 4 for 3.
    var result = block(retries)
    val shouldRetry = { retryOn(result) }

    while(retryPolicy.shouldRetry(retries, maxAttempts) && shouldRetry()) {
        retries++
        delay(retryPolicy.computeDelay(retries, baseDelay.inWholeMilliseconds, maxDelay.inWholeMilliseconds))
        result = block(retries)
    }
    return result
}
