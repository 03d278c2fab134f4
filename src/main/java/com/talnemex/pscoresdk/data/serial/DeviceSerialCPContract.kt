/*
 * Defines the names shared with the device serial content provider: the table and column names,
 * the serial type labels, the UNKNOWN marker, the provider authority and the content URI built
 * from them.
 */
package com.talnemex.pscoresdk.data.serial

import android.content.ContentResolver
import android.net.Uri
import android.provider.BaseColumns

@Deprecated(
        message = "A new simpler API has been added to [DeviceSerialClient]"
)
internal object DeviceSerialCPContract {

    interface Columns : BaseColumns {

        companion object {

            const val TABLE_NAME = "device_serial"

            const val SERIAL = "serial"

            const val SERIAL_TYPE = "type"
        }
    }

    /**
     * This marker means no serial, and DeviceSerialClient treats it that way when reading storage
     * and when mapping to DeviceSerial.
     */
    const val UNKNOWN = "unknown"
    const val TYPE_KNOX = "knox"
    const val TYPE_EMM = "emm"
    const val TYPE_LEGACY = "legacy"

    const val PACKAGE_NAME = "com.talnemex.pscore"

    /**
     * Android content provider authority.
     */
    const val AUTHORITY = "$PACKAGE_NAME.device_serial_provider"

    /**
     * Content provider uri.
     */
    val CONTENT_URI: Uri = Uri.parse(
            "${ContentResolver.SCHEME_CONTENT}://$AUTHORITY/${Columns.TABLE_NAME}"
    )

    val CONTENT_TYPE = "vnd.android.cursor.item/$AUTHORITY.${Columns.TABLE_NAME}}"

    /**
     * Builds a URI with the same scheme, authority and table path as CONTENT_URI, and
     * DeviceSerialNotifier registers its content observer on it.
     */
    fun createNotificationUri(): Uri {
        return Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(AUTHORITY)
                .path(Columns.TABLE_NAME)
                .build()
    }
}
