package com.pribedex.mobile.app.core.analytics.helper

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A composition local variable for [AnalyticsHelper], which allows to access the [AnalyticsHelper] instance from
 * anywhere in the composable hierarchy.
 */
val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsHelper> { NoOpAnalyticsHelper() }
