package com.pribedex.mobile.app.core.data.common.di

import javax.inject.Qualifier
import kotlin.annotation.Retention

/**
 * Qualifier for OkHttpClient without authentication.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NoAuthClient
