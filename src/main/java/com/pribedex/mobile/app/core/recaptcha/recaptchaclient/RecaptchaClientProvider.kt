/*
 * Abstracts getting a reCAPTCHA client so that a failure comes back as an Either Left value
 * instead of a thrown exception.
 */
package com.pribedex.mobile.app.core.recaptcha.recaptchaclient

import android.app.Application
import arrow.core.Either
import com.google.android.recaptcha.RecaptchaClient

interface RecaptchaClientProvider {
    suspend fun fetchClient(application: Application): Either<Throwable, RecaptchaClient>
}
