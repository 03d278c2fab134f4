/*
 * Helpers for remote data sources. One suspends until the connectivity monitor reports internet,
 * or returns NoInternetError after a timeout. The other re-runs an Either-returning call with
 * delays while both ApiRetryCondition and a RetryPolicy allow it, writing each result into the
 * reference the condition reads.
 */
package com.pribedex.mobile.app.core.data.common.remote

import arrow.core.Either
import arrow.core.raise.either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.common.retryStrategy.RetryPolicy
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

internal object RemoteDataSourceUtils {

    /**
     * This overload uses a 5-second timeout.
     */
    suspend inline fun awaitHasInternet(
        connectivityMonitor: NetworkConnectivityMonitor
    ): Either<CommonError, Unit> = awaitHasInternet(connectivityMonitor, 5.seconds)

    suspend fun awaitHasInternet(
        connectivityMonitor: NetworkConnectivityMonitor,
        timeout: Duration,
    ): Either<CommonError, Unit> = either {
        try {
            withTimeout(timeout) {

                // Resumes on the first true emission; earlier false values are skipped.
                connectivityMonitor.connectivityFlow.first { hasInternet -> hasInternet }

            }
        } catch (e: TimeoutCancellationException) {
            // Only the timeout becomes NoInternetError; other exceptions propagate out of the
            // either block.
            raise(CommonError.NoInternetError(e))
        }
    }

    /**
     * Repeats [call] while it fails with anything but an HTTP error and [retryPolicy] allows
     * another of 5 attempts, waiting the policy's default delay for each attempt.
     */
    suspend fun <T> apiRetry(
        retryPolicy: RetryPolicy,
        call: suspend () -> Either<CallError, T>,
    ): Either<CallError, T> {
        // This reference is shared with shouldRetry and must hold the newest result before every
        // check.
        val resultRef = Ref.ObjectRef<Either<CallError, *>>()
        val shouldRetry = ApiRetryCondition(resultRef)
        var attempt = 0
        var result = call().also { resultRef.element = it }
        // attempt counts the retries already made: it is 0 before the first retry, then 1 and so
        // on, and the policy gets 5 as the limit.
        while (shouldRetry() && retryPolicy.shouldRetry(attempt, 5)) {
            attempt++
            delay(retryPolicy.computeDefaultDelay(attempt))
            // Storing the result here lets the next check judge this call; without it, the loop
            // would keep judging the first result.
            result = call().also { resultRef.element = it }
        }
        // The last result is returned as is, whether it is a success or a failure.
        return result
    }
}
