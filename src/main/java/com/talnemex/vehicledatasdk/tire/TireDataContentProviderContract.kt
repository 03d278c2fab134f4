/*
 * Holds the provider authority, package, table and column names, and the URIs used to query and
 * observe tire data.
 */
package com.talnemex.vehicledatasdk.tire

import android.content.ContentResolver
import android.net.Uri
import android.provider.BaseColumns

object TireDataContentProviderContract {
    const val AUTHORITY = "com.talnemex.pscore.tire_data_provider"
    const val PACKAGE_NAME = "com.talnemex.pscore"
    val CONTENT_URI: Uri = Uri.parse("content://${AUTHORITY}/${Columns.TABLE_NAME}")
    val CONTENT_TYPE = "vnd.android.cursor.item/$AUTHORITY.${Columns.TABLE_NAME}}"

    interface Columns : BaseColumns {
        companion object {
            const val TABLE_NAME = "tire_data"
            const val JSON = "json"
        }
    }

    fun createNotificationUri(): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .path(Columns.TABLE_NAME)
            .build()
    }
}
