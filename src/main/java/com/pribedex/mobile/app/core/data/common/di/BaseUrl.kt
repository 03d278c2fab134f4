package com.pribedex.mobile.app.core.data.common.di

import javax.inject.Qualifier
import kotlin.annotation.Retention

/**
 * Qualifier for base URL used in network requests.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
