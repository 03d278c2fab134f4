package com.pribedex.mobile.app.feature.drive.bypass

/**
 * Messages stored while offline for the current site (their row ids) and the callback run when the
 * site's connection is given up.
 */
data class ConnectionState(
    val hasStoredMessagesToSend: Boolean = false,
    val pendingMessageIds: MutableList<Int> = mutableListOf(),
    val onDisconnect: (() -> Any?)? = null,
)
