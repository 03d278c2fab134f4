/*
 * Holds the authority, URIs and keys shared by the trailer data client and the provider it reads
 * and writes.
 */
package com.talnemex.pscoresdk.data.trailer

import android.content.ContentResolver
import android.net.Uri
import android.provider.BaseColumns

object TrailerDataContentProviderContract {
    /**
     * The authority and the package watched for installs both come from this, so the authority is
     * "com.talnemex.pscore.trailer_data_provider".
     */
    const val PACKAGE_NAME = "com.talnemex.pscore"

    // A content provider authority is a unique string that identifies a content provider.
    const val AUTHORITY = "$PACKAGE_NAME.trailer_data_provider"

    // Table name (trailer data)
    interface Columns : BaseColumns {
        companion object {
            const val TABLE_NAME = "trailer_data"
            /**
             * The whole record is one serialized string in this column, the only one the client
             * queries; the KEY_ constants name the fields sent on put.
             */
            const val JSON = "json"
        }
    }

    // Columns
    const val KEY_VIN = "vin"
    const val KEY_TRACTOR_VIN = "tractor_vin"
    const val KEY_ID = "id"
    const val KEY_EVENT_TYPE = "event_type"
    const val KEY_LATITUDE = "latitude"
    const val KEY_LONGITUDE = "longitude"
    const val KEY_TIMESTAMP = "timestamp"
    const val KEY_APP_PACKAGE_NAME = "app_package"
    const val KEY_VERSION_NAME = "version_name"
    const val KEY_VERSION_CODE = "version_code"
    const val KEY_MAKE = "make"
    const val KEY_MODEL = "model"
    const val KEY_TYPE = "type"

    const val PUT_METHOD_NAME = "put"

    fun createNotificationUri(): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .path(Columns.TABLE_NAME)
            .build()
    }

    /**
     * Writes go to a separate put path rather than the table path, so the provider tells updates
     * apart by URI.
     */
    fun createPutUri(): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .path(PUT_METHOD_NAME)
            .build()
    }

    val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/${Columns.TABLE_NAME}")
    val CONTENT_TYPE: String = "${ContentResolver.CURSOR_ITEM_BASE_TYPE}/$AUTHORITY.${Columns.TABLE_NAME}}"
}
