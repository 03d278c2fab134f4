/*
 * Defines the URIs, column names and sort strings for the connection manager's content provider.
 * Each table object builds its content URI from AUTHORITY plus its table name. It also lists that
 * table's columns in ALL_FIELDS, which ConnectionCPClient passes as the query projection for local
 * network usage.
 */
package com.talnemex.connectionsdk.content_provider

import android.net.Uri
import android.provider.BaseColumns

object ConnectionCPContract {

    const val PACKAGE_NAME = "com.talnemex.connection"
    /**
     * Resolves to "com.talnemex.connection.content_provider".
     */
    const val AUTHORITY = "$PACKAGE_NAME.content_provider"

    /**
     * ConnectionCPClient passes one of these literal strings as the sortOrder argument of its
     * query.
     */
    const val SORT_ASCENDING = "ASCEND"
    const val SORT_DESCENDING = "DESCEND"

    object TireData {

        const val TABLE_NAME = "tire_data"

        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/$TABLE_NAME")

        const val CONTENT_TYPE = "vnd.android.cursor.item/$AUTHORITY.tire_data}"

        interface Columns : BaseColumns {
            companion object {
                const val JSON = "json"

                /**
                 * Only the json column is projected, and the _ID column from BaseColumns is not
                 * included.
                 */
                val ALL_FIELDS = arrayOf(
                    JSON,
                )
            }
        }
    }

    object LocalNetworkUsage {

        const val TABLE_NAME = "local_data_usage"

        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/$TABLE_NAME")

        const val CONTENT_TYPE = "vnd.android.cursor.item/$AUTHORITY.local_data_usage}"

        interface Columns : BaseColumns {
            companion object {
                /**
                 * The selection string in ConnectionCPClient filters on this same literal column
                 * name.
                 */
                const val TIMESTAMP_MS = "timestamp"
                const val RX_BYTES = "rx"
                const val TX_BYTES = "tx"

                /**
                 * The order matters because ConnectionCPClient reads indexes 0, 1 and 2 as
                 * timestamp, rx and tx.
                 */
                val ALL_FIELDS = arrayOf(
                    TIMESTAMP_MS,
                    RX_BYTES,
                    TX_BYTES,
                )
            }
        }
    }

    object StartupParameterJumps {

        const val TABLE_NAME = "startup_parameter_jumps"

        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/$TABLE_NAME")

        const val CONTENT_TYPE = "vnd.android.cursor.item/$AUTHORITY.startup_parameter_jumps}"

        const val KEY_EVENT = "event"

        const val KEY_STARTUP_PARAMETER_JUMP = "startupParameterJumps"

        interface Columns : BaseColumns {
            companion object {
                const val EVENT = "eventJson"
                val ALL_FIELDS = arrayOf(
                    EVENT
                )
            }
        }
    }
}
