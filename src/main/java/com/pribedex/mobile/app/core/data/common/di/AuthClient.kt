package com.pribedex.mobile.app.core.data.common.di

import javax.inject.Qualifier
import kotlin.annotation.Retention

/**
 * Qualifier for OkHttpClient configured with authentication interceptor.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthClient
