/*
 * Immutable snapshot of a fetched reCAPTCHA client plus retry bookkeeping, where the defaults mean
 * no client and zero retries.
 */
package com.pribedex.mobile.app.core.recaptcha.state

import com.google.android.recaptcha.RecaptchaClient

data class RecaptchaManagerState(
    val recaptchaClient: RecaptchaClient? = null,
    val retryCounter: Int = 0,
    val shouldRetryClientInitialization: Boolean = false
)
