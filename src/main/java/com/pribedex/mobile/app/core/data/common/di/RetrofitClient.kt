package com.pribedex.mobile.app.core.data.common.di

import javax.inject.Qualifier
import kotlin.annotation.Retention

/**
 * Qualifier for a Retrofit instance.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitClient
