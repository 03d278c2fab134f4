/*
 * Fetches a reCAPTCHA client from the Google SDK for the given application. A fetched client is
 * returned as Either.Right, and a RecaptchaException is logged and returned as Either.Left.
 */
package com.pribedex.mobile.app.core.recaptcha.recaptchaclient

import android.app.Application
import android.util.Log
import arrow.core.Either
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import javax.inject.Inject

class RecaptchaClientProviderImpl @Inject constructor() : RecaptchaClientProvider {
    /**
     * Only RecaptchaException is caught, so any other exception from the fetch propagates to the
     * caller.
     */
    override suspend fun fetchClient(application: Application): Either<Throwable, RecaptchaClient> = try {
        Log.d("RecaptchaManager", "Success client initialization")
        Either.Right(Recaptcha.fetchClient(application = application, siteKey = "YOUR_RECAPTCHA_SITE_KEY"))
    } catch (e: RecaptchaException) {
        Log.d("RecaptchaManager", "failed client initialization ${e.message}")
        // Returns the caught exception unchanged, so the caller can inspect its type and message.
        Either.Left(e)
    }
}
