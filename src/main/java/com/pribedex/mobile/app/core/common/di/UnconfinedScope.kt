/*
 * Runtime-retained qualifier that selects the CoroutineScope built on the Unconfined dispatcher.
 */
package com.pribedex.mobile.app.core.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UnconfinedScope
