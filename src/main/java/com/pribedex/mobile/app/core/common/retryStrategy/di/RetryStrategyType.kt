/*
 * Runtime-retained qualifier annotation, without parameters, for telling apart bindings of one
 * type.
 */
package com.pribedex.mobile.app.core.common.retryStrategy.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetryStrategyType
