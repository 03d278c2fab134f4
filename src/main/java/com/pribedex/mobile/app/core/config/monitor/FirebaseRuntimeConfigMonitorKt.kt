/*
 * Turns the active Remote Config entries into a map of RuntimeConfig wrappers keyed by parameter
 * name.
 */
package com.pribedex.mobile.app.core.config.monitor

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pribedex.mobile.app.core.config.FirebaseRuntimeConfig
import com.pribedex.mobile.app.core.config.RuntimeConfig

internal fun FirebaseRemoteConfig.toRuntimeConfigs(): Map<String, RuntimeConfig?> =
    all.mapValues { FirebaseRuntimeConfig(it.value) }
