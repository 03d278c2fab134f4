/*
 * Holds the constants shared with the provider side: package and authority, the
 * startup-parameter-jump URI, the ContentValues keys and the table columns. CONTENT_URI is built
 * from AUTHORITY, so changing AUTHORITY moves the URI too.
 */
package com.talnemex.vehicledatasdk.vehiclestatus

import android.net.Uri
import android.provider.BaseColumns

object VehicleDataCPContract {

    const val PACKAGE_NAME = "com.talnemex.pscore"
    const val AUTHORITY = "com.talnemex.pscore.vehicle_data_provider"
    const val KEY_STARTUP_PARAMETER_JUMP = "startupParameterJumps"
    const val KEY_EVENT = "event"
    val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/startup_parameter_jumps")
    val CONTENT_STARTUP_PARAMTER_JUMP_TYPE =
        "vnd.android.cursor.item/$AUTHORITY.startup_parameter_jumps}"
    fun createStartupParameterJumpsNotificationUri(): Uri {

        val builder = Uri.Builder()

        builder.scheme("content")
            .authority("com.talnemex.pscore.vehicle_status_provider")
            .path("vehicle_status")

        return builder.build()
    }

    interface StartupParameterJumpsColumns : BaseColumns {
        companion object {
            const val TABLE_NAME: String = "startup_parameter_jumps"
            const val EVENT = "eventJson"
        }
    }

}
