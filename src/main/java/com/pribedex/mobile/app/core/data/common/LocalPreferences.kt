package com.pribedex.mobile.app.core.data.common

import androidx.compose.runtime.staticCompositionLocalOf
import app.callbacks.DependencyFactory
import com.pribedex.mobile.app.core.data.preferences.PrePassPreferences

/**
 * Being static, replacing the provided value recomposes the whole subtree. Without a provider,
 * each read falls back to a fresh empty factory.
 */
val localPreferences = staticCompositionLocalOf { DependencyFactory<PrePassPreferences>() }
