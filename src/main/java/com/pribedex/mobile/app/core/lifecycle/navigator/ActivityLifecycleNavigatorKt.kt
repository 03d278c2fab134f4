package com.pribedex.mobile.app.core.lifecycle.navigator

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition local whose default, used when no provider is set, ignores every navigation call.
 */
val LocalLifecycleNavigator = staticCompositionLocalOf<LifecycleNavigator> { NoOpLifecycleNavigator() }
