package com.pribedex.mobile.app.core.common.di

import javax.inject.Qualifier

/**
 * Marks method parameter with qualifier tag of [Dispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val prePassDispatcher: PrePassDispatchers)
