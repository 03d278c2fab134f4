package com.pribedex.mobile.app.core.recaptcha.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract Hilt module, so it holds bindings only and is never instantiated.
 */
@Module
@InstallIn
abstract class RecaptchaModule
