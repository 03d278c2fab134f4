package com.talnemex.vehicledatasdk.vehiclestatus

import android.content.ContentResolver
import android.net.Uri
import android.provider.BaseColumns

object VehicleStatusCPContract {
    internal const val PACKAGE_NAME = "com.talnemex.pscore"
    internal const val AUTHORITY = "com.talnemex.pscore.vehicle_status_provider"
    val CONTENT_URI = Uri.parse("content://${AUTHORITY}/${Columns.TABLE_NAME}")!!
    val CONTENT_TYPE = "vnd.android.cursor.item/com.talnemex.pscore.vehicle_status_provider.vehicle_status}"

    fun createNotificationUri(): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .path(Columns.TABLE_NAME)
            .build()
    }

    // status表
    interface Columns : BaseColumns {
        companion object {
            /**
             * Used as the path segment in both URIs, so renaming it changes every URI built here.
             */
            const val TABLE_NAME = "vehicle_status"
            const val STATUS = "status"
        }
    }
}
