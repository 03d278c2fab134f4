package com.pribedex.mobile.app.core.data.common

import androidx.compose.runtime.staticCompositionLocalOf
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences

/**
 * Being static, replacing the provided value recomposes the whole subtree. Without a provider,
 * each read gives null.
 */
@JvmField
val localPreferences = staticCompositionLocalOf<LegacyPreferences?> { null }

val LocalPreferences get() = localPreferences
