/*
 * Holds one reCAPTCHA client in a shared state flow, turns named actions into tokens and maps
 * client failures to typed errors. Until initializeClient stores a client, execute fails with
 * ClientNotInitializedError and sets the retry flag. A coroutine started at construction watches
 * that flag and calls retryInitialization. That clears the flag, bumps a counter, waits a backoff
 * delay and calls initializeClient again, whose failure sets the flag once more. The loop stops
 * once a client is stored or the counter passes its cap.
 */
package com.pribedex.mobile.app.core.recaptcha

import android.app.Application
import android.content.Context
import android.util.Log

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaErrorCode
import com.google.android.recaptcha.RecaptchaException
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.retryStrategy.ExponentialBackoffRetryPolicy
import com.pribedex.mobile.app.core.recaptcha.mapper.RecaptchaError
import com.pribedex.mobile.app.core.recaptcha.model.RecaptchaToken
import com.pribedex.mobile.app.core.recaptcha.recaptchaclient.RecaptchaClientProvider
import com.pribedex.mobile.app.core.recaptcha.service.RecaptchaService
import com.pribedex.mobile.app.core.recaptcha.state.RecaptchaManagerState

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
internal class RecaptchaManager @Inject constructor(
    private val recaptchaClientProvider: RecaptchaClientProvider,
    @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher,
    private val retryPolicy: ExponentialBackoffRetryPolicy,
    @param:ApplicationContext private val context: Context,
) : RecaptchaService {

    /**
     * Written by execute, initializeClient and the retry path; every change goes through update so
     * concurrent writers keep each other's fields.
     */
    private val state = MutableStateFlow(RecaptchaManagerState())


    init {
        // SupervisorJob keeps this scope alive if a child fails; the scope is never cancelled, so
        // it lasts as long as the singleton.
        val scope = CoroutineScope(SupervisorJob() + dispatcher)

        scope.launch {
            // StateFlow skips values equal to the current one, so the flag must go back to false
            // between attempts for a later true to be seen again. Collection is sequential, so
            // states emitted during a retry's delay are conflated.
            state.collect {
                if (it.shouldRetryClientInitialization) {
                    retryInitialization()
                }
            }
        }
    }

    /**
     * Executes the given reCAPTCHA action and returns either a token or a mapped error.
     */
    override suspend fun execute(action: String, timeout: Long): Either<RecaptchaError, RecaptchaToken> {
        var client = state.value.recaptchaClient

        // With no client yet, fail at once and ask the collector to retry rather than waiting
        // here.
        if (client == null) {
            val error = RecaptchaError.ClientNotInitializedError()
            state.update {
                it.copy(shouldRetryClientInitialization = true)
            }

            return error.left()
        }

        Log.d(TAG, "client will execute the following action: $action")

        val recaptchaToken = client.execute(
            RecaptchaAction.custom(action),
            timeout,
        )

        // The Result's exception picks the branch; null means a token was produced.
        return recaptchaToken.exceptionOrNull().let { exception ->
            when (exception) {
                null -> {
                    Log.d(TAG, "Success: Token Generated Successfully")
                    RecaptchaToken(value = recaptchaToken.getOrThrow()).right()
                }

                else -> {
                    Log.d(TAG, "Failure: ${exception.message}")

                    // Exceptions other than RecaptchaException carry no error code and end up as
                    // UnknownError. For example, INVALID_SITEKEY becomes ConfigurationError.
                    when (val error = (exception as? RecaptchaException)?.errorCode) {
                        null -> RecaptchaError.UnknownError(exception).left()

                        RecaptchaErrorCode.NETWORK_ERROR,
                        RecaptchaErrorCode.NO_NETWORK_FOUND,
                        RecaptchaErrorCode.INTERNAL_ERROR -> RecaptchaError.NetworkError(exception).left()

                        RecaptchaErrorCode.INVALID_SITEKEY,
                        RecaptchaErrorCode.INVALID_KEYTYPE,
                        RecaptchaErrorCode.INVALID_PACKAGE_NAME -> RecaptchaError.ConfigurationError(exception).left()

                        RecaptchaErrorCode.INVALID_ACTION -> RecaptchaError.ActionError(exception).left()
                        RecaptchaErrorCode.INVALID_TIMEOUT -> RecaptchaError.TimeoutError(exception).left()
                        RecaptchaErrorCode.UNKNOWN_ERROR -> RecaptchaError.UnknownError(exception).left()
                    }
                }
            }
        }
    }

    /**
     * Initializes the reCAPTCHA client if not already initialized.
     */
    suspend fun initializeClient() {
        val existingClient = state.value.recaptchaClient

        if (existingClient != null) {
            return
        }

        // The cast relies on the injected application context being the Application; any other
        // Context throws ClassCastException.
        val completeClient = recaptchaClientProvider.fetchClient(context as Application)

        when (completeClient) {
            is Either.Right -> {
                // Replaces the whole state, so retryCounter and the flag return to their defaults.
                state.update { RecaptchaManagerState(recaptchaClient = completeClient.value) }
            }

            is Either.Left -> {
                // Setting the flag here is what restarts the retry loop through the collector.
                state.update {
                    it.copy(
                        recaptchaClient = null,
                        shouldRetryClientInitialization = true,
                    )
                }
            }
        }
    }

    /**
     * Retries initialization with backoff in case of failure.
     */
    private suspend fun retryInitialization() {
        Log.d(TAG, "Attempting to retry connection.")
        val existingClient = state.value.recaptchaClient
        if (existingClient != null) {
            // If we've already initialized, no need to retry.
            Log.d(TAG, "Client already initialized, not retrying.")
            return
        }

        // Cleared first so that a failure in initializeClient below is a new true value the
        // collector will see.
        state.update { it.copy(shouldRetryClientInitialization = false) }

        // The count of retries already started. A retry runs while it is at most 30, so the first
        // check that reads 31 stops the loop.
        val retries = state.value.retryCounter

        if (retries > MAX_RETRY_ATTEMPTS) {
            // If we tried too many times, don't retry.
            state.update { it.copy(shouldRetryClientInitialization = false) }
            Log.d(TAG, "Max retry attempts reached, not retrying.")

            return
        }

        state.update { it.copy(retryCounter = it.retryCounter + 1) }

        /*
         * To use exponential backoff we will compute the delay using the retryCounter that will
         * be used to store the current attempt count.
         */
        val delayMs = retryPolicy.computeDefaultDelay(retries)

        delay(delayMs)

        // On failure this sets the flag again, and the collector calls this method once the
        // current call returns.
        initializeClient()
    }

    internal companion object {
        private const val TAG = "RecaptchaManager"
        private const val MAX_RETRY_ATTEMPTS = 30
    }
}
