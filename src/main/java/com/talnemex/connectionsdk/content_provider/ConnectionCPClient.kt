/*
 * Queries the connection manager's content provider for local network usage rows in a time window.
 * The query runs on the IO dispatcher, and each cursor row is mapped to a LocalNetworkUsageBytes.
 */
package com.talnemex.connectionsdk.content_provider

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectionCPClient(
    private val context: Context
) {

    suspend fun getLocalNetworkUsageBytes(
        start: Long,
        end: Long,
        ascendingOrder: Boolean = false
    ): List<LocalNetworkUsageBytes> = withContext(Dispatchers.IO) {
        // The window is half-open: with start=1000 and end=2000, a row at 1000 is returned but one
        // at 2000 is not.
        val cursor = context.contentResolver.query(
            ConnectionCPContract.LocalNetworkUsage.CONTENT_URI,
            ConnectionCPContract.LocalNetworkUsage.Columns.ALL_FIELDS,
            "timestamp>=? AND timestamp<?",
            arrayOf("$start", "$end"),
            if (ascendingOrder) ConnectionCPContract.SORT_ASCENDING else ConnectionCPContract.SORT_DESCENDING
        )
        val rows = mutableListOf<LocalNetworkUsageBytes>()
        // A null cursor gives an empty list, and use closes the cursor. Columns are read by index,
        // so the code depends on ALL_FIELDS keeping the order timestamp, rx, tx.
        cursor?.use {
            while (it.moveToNext()) {
                rows.add(
                    LocalNetworkUsageBytes(
                        timestampMs = it.getLong(0),
                        rxBytes = it.getLong(1),
                        txBytes = it.getLong(2)
                    )
                )
            }
        }

        rows
    }
}
