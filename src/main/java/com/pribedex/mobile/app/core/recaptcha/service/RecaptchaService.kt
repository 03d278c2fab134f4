package com.pribedex.mobile.app.core.recaptcha.service

interface RecaptchaService {
    /**
     * Returns Any?, so callers must check the result type themselves.
     */
    suspend fun execute(action: String, timeout: Long): Any?
}
