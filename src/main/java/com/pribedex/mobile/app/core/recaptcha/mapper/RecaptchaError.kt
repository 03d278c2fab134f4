package com.pribedex.mobile.app.core.recaptcha.mapper

/**
 * Subtypes pass nothing to this constructor, so message stays null; the detail lives only in the
 * overridden cause.
 */
sealed class RecaptchaError(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * Raised when reCAPTCHA client was not initialized
     */
    data class ClientNotInitializedError(override val cause: Throwable = Throwable("reCAPTCHA client uninitialized")): RecaptchaError()

    /**
     * Raised when a configuration error occurs.
     */
    data class ConfigurationError(override val cause: Throwable): RecaptchaError()

    /**
     * Raised when SDK fails to connect to network.
     */
    data class NetworkError(override val cause: Throwable): RecaptchaError()

    /**
     * Raised when timeout error occurs
     */
    data class TimeoutError(override val cause: Throwable): RecaptchaError()

    /**
     * Raised when a client action error occurs.
     */
    data class ActionError(override val cause: Throwable): RecaptchaError()

    /**
     * Raised if an unknown error has occurred.
     */
    data class UnknownError(override val cause: Throwable): RecaptchaError()
}
