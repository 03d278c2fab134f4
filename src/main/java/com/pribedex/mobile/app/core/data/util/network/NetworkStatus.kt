/*
 * Holds whether the internet is reachable and whether the connection is metered.
 */
package com.pribedex.mobile.app.core.data.util.network

public data class NetworkStatus(
    val hasInternet: Boolean,
    val isMeteredConnection: Boolean
)
