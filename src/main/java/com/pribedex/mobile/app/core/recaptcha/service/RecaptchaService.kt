package com.pribedex.mobile.app.core.recaptcha.service

import arrow.core.Either
import com.pribedex.mobile.app.core.recaptcha.mapper.RecaptchaError
import com.pribedex.mobile.app.core.recaptcha.model.RecaptchaToken

interface RecaptchaService {
    /**
     * Executes the given reCAPTCHA action and returns either a token or a mapped error.
     */
    suspend fun execute(action: String, timeout: Long): Either<RecaptchaError, RecaptchaToken>
}
