/*
 * Qualifier that marks the CoroutineJobScheduler reserved for analytics work.
 */
package com.pribedex.mobile.app.core.analytics.helper.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsJobScheduler
