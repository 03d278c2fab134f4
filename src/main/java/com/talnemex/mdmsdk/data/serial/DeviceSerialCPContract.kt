/*
 * Sets out the content provider contract for the device serial: the column names, two provider
 * authorities, their URIs, and the marker value that means no serial is known.
 */
package com.talnemex.mdmsdk.data.serial

import android.net.Uri
import android.provider.BaseColumns

internal object DeviceSerialCPContract {
    interface Columns : BaseColumns {
        companion object {
            const val TABLE_NAME = "device_serial"
            const val SERIAL = "serial"
        }
    }

    const val PSCORE_AUTHORITY = "com.talnemex.pscore.device_serial_provider"
    const val PSMDM_AUTHORITY = "com.talnemex.mdm.device_serial_provider"
    /**
     * This is the serial value the provider returns when it has none, and ContentProviderSource
     * maps it to null.
     */
    const val UNKNOWN = "unknown"

    internal val PSCORE_CONTENT_URI = getUri(PSCORE_AUTHORITY)
    internal val PSMDM_CONTENT_URI = getUri(PSMDM_AUTHORITY)

    val PSCORE_CONTENT_TYPE = getContentType(PSCORE_AUTHORITY)
    val PSMDM_CONTENT_TYPE = getContentType(PSMDM_AUTHORITY)

    fun createNotificationUri(authority: String): Uri =
        Uri.Builder()
            .scheme("content")
            .authority(authority)
            .path(Columns.TABLE_NAME)
            .build()

    internal fun getUri(authority: String): Uri =
        Uri.parse("content://$authority/${Columns.TABLE_NAME}")

    private fun getContentType(authority: String) =
        "vnd.android.cursor.item/$authority.${Columns.TABLE_NAME}}"
}
