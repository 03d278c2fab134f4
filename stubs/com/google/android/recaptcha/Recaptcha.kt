// Plain stand-in for Google's reCAPTCHA client (com.google.android.recaptcha:recaptcha is served on no registry):
// the members the app calls. No bot check happens: the client hands out a one-time token for each action, which
// the backend stand-in (stubs/backend) takes in the X-Recaptcha-Token header.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient {
        if (siteKey.isBlank()) throw RecaptchaException(RecaptchaErrorCode.INVALID_SITEKEY)
        return LocalRecaptchaClient(application.packageName)
    }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

class RecaptchaException(val errorCode: RecaptchaErrorCode, message: String? = errorCode.name) : Exception(message)

enum class RecaptchaErrorCode {
    NETWORK_ERROR,
    NO_NETWORK_FOUND,
    INTERNAL_ERROR,
    INVALID_SITEKEY,
    INVALID_KEYTYPE,
    INVALID_PACKAGE_NAME,
    INVALID_ACTION,
    INVALID_TIMEOUT,
    UNKNOWN_ERROR,
}

private class LocalRecaptchaClient(private val packageName: String) : RecaptchaClient {
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> = when {
        action.action.isBlank() -> Result.failure(RecaptchaException(RecaptchaErrorCode.INVALID_ACTION))
        timeout <= 0 -> Result.failure(RecaptchaException(RecaptchaErrorCode.INVALID_TIMEOUT))
        else -> Result.success("$packageName:${action.action}:${UUID.randomUUID()}")
    }
}
