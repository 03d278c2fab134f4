package com.talnemex.pscoresdk.tokens

import android.os.Handler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import timber.log.Timber

/**
 * Helper class that allows to refresh token asynchronously with listener
 *
 * @param tokensClient TokensClient to use for token refresh requests
 * @param executorService ExecutorService to use for running background thread for refresh task
 * @param uiHandler Handler for delivering callback from the background thread
 */
class TokenRefreshHelper(
    internal val tokensClient: TokensClient,
    private val executorService: ExecutorService,
    private val uiHandler: Handler
) {

    /**
     * Refresh token asynchronously
     *
     * @param userId user id to refresh the token for
     * @param timeout time in milliseconds to wait for the result before failing with TimeoutException
     * @param callback callback to return token refresh result with. Called through uiHandler.
     *
     * @return Cancellable that can be used to cancel task in progress and interrupt callback
     */
    fun refreshToken(
        userId: Long,
        timeout: Long,
        callback: ResultListener<String>
    ): Cancellable {
        // Cancelling interrupts runRefresh; if that happens during the wait, the listener is still
        // unregistered but no callback is posted.
        return CancellableFutureImpl(executorService.submit { runRefresh(userId, timeout, callback) })
    }

    private fun runRefresh(userId: Long, timeout: Long, callback: ResultListener<String>) {
        Timber.d("refreshToken start")

        val result = Result<String>()
        // Released once by the token listener; awaiting it orders the listener's writes to result
        // before they are read here.
        val latch = CountDownLatch(1)

        // Token state change listener: reads the stored token into the result and releases the latch
        val tokenStateChangeListener: () -> Unit = {
            Timber.d("refreshToken listener for token change for userId fired")
            tokensClient.getTokenByUserId(userId) {
                // Checked in this order, so a stored refresh error wins even when an access token
                // is present.
                when {
                    it == null -> result.error = Exception("Token for user $userId not found in the storage")
                    it.tokenRefreshError != null -> result.error = Exception(it.tokenRefreshError)
                    it.accessToken == null -> result.error = Exception("Empty token")
                    else -> result.value = it.accessToken
                }
                latch.countDown()
            }
        }

        // Register listener BEFORE initiating refresh token request to avoid race conditions
        tokensClient.registerListener(userId, tokenStateChangeListener)
        try {
            if (tokensClient.refreshToken(userId)) {
                // await returns false when the timeout, in milliseconds, passes first; zero or
                // less does not wait.
                if (!latch.await(timeout, TimeUnit.MILLISECONDS)) {
                    result.error = TimeoutException()
                }
            } else {
                // A false return means no refresh was started, so waiting for the listener is
                // skipped.
                result.error = Exception("Request for token refresh failed")
            }
        } finally {
            // In finally so the listener never outlives this call, even if refreshToken throws.
            tokensClient.unregisterListener(userId, tokenStateChangeListener)
        }

        // The callback runs on the handler's thread for both success and failure.
        uiHandler.post { notifyListener(result, callback) }
    }

    private fun notifyListener(tokenRefreshResult: Result<String>, callback: ResultListener<String>) {
        if (tokenRefreshResult.isSucceeded) {
            Timber.d("refreshToken succeeded")
            callback.onResult(tokenRefreshResult)
        } else {
            Timber.w(tokenRefreshResult.error, "refreshToken failed")
            callback.onResult(tokenRefreshResult)
        }
    }

}
