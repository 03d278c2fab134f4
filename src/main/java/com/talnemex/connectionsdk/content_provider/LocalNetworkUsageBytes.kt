/*
 * Holds one local network usage row from the content provider: its timestamp and rx and tx byte
 * counts.
 */
package com.talnemex.connectionsdk.content_provider

data class LocalNetworkUsageBytes(
    val timestampMs: Long,
    val rxBytes: Long,
    val txBytes: Long
)
