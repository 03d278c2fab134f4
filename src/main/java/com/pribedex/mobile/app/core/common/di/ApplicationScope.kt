/*
 * Runtime-retained qualifier that selects the app-wide CoroutineScope on the Default dispatcher.
 */
package com.pribedex.mobile.app.core.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
