/*
 * Exposes the current network status to Compose UI through a composition local.
 */
package com.pribedex.mobile.app.core.data.util.network.composition

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.pribedex.mobile.app.core.data.util.network.NetworkStatus

/**
 * Provides the current [NetworkStatus] to the composition.
 */
public val LocalNetworkStatus:
    ProvidableCompositionLocal<NetworkStatus> = compositionLocalOf {
        // Without a provider, readers see an online, unmetered connection.
        NetworkStatus(hasInternet = true, isMeteredConnection = false)
    }
