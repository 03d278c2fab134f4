/*
 * Typed wrapper for a reCAPTCHA token string, inlined to String where possible.
 */
package com.pribedex.mobile.app.core.domain.recaptcha

@JvmInline
value class RecaptchaToken (val value: String)
