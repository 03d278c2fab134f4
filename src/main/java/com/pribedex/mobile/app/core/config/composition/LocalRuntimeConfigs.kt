/*
 * Supplies config values by key to composables; with no provider, it yields an empty map.
 */
package com.pribedex.mobile.app.core.config.composition

import androidx.compose.runtime.compositionLocalOf
import com.pribedex.mobile.app.core.config.RuntimeConfig

internal val LocalRuntimeConfigs = compositionLocalOf<Map<String, RuntimeConfig?>> {
    emptyMap()
}
