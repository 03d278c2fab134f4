package com.pribedex.mobile.app.core.config.composition

import androidx.compose.runtime.dynamicCompositionLocalOf
import com.pribedex.mobile.app.core.config.RuntimeConfig

/**
 * The default is an empty map, so reads with no provider find no key.
 */
internal val LocalRuntimeConfigs = dynamicCompositionLocalOf<Map<String, RuntimeConfig?>> {
    emptyMap()
}
