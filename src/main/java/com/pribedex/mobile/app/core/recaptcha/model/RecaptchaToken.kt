/*
 * Gives the reCAPTCHA token its own type, and @JvmInline keeps it a bare String at runtime.
 */
package com.pribedex.mobile.app.core.recaptcha.model

import kotlin.jvm.JvmInline

@JvmInline
value class RecaptchaToken(val value: String)
