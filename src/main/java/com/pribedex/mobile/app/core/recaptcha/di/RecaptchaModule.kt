/*
 * Registers the reCAPTCHA bindings in the app-wide Hilt singleton component. Any request for
 * RecaptchaService is then served by RecaptchaManager, and any request for RecaptchaClientProvider
 * by RecaptchaClientProviderImpl.
 */
package com.pribedex.mobile.app.core.recaptcha.di

import com.pribedex.mobile.app.core.recaptcha.RecaptchaManager
import com.pribedex.mobile.app.core.recaptcha.recaptchaclient.RecaptchaClientProvider
import com.pribedex.mobile.app.core.recaptcha.recaptchaclient.RecaptchaClientProviderImpl
import com.pribedex.mobile.app.core.recaptcha.service.RecaptchaService
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RecaptchaModule {
    @Binds
    internal abstract fun bindRecaptchaService(manager: RecaptchaManager): RecaptchaService

    @Binds
    abstract fun bindRecaptchaClientProvider(provider: RecaptchaClientProviderImpl): RecaptchaClientProvider
}
