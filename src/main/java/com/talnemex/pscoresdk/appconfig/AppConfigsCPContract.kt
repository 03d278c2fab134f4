/*
 * Holds the provider authority, table and column names, and URIs shared by the client's query and
 * its change observer.
 */
package com.talnemex.pscoresdk.appconfig

import android.content.ContentResolver
import android.net.Uri
import android.provider.BaseColumns

object AppConfigsCPContract {
    const val PACKAGE_NAME = "com.talnemex.pscore"
    /**
     * Resolves to com.talnemex.pscore.app_config_provider.
     */
    const val AUTHORITY = "$PACKAGE_NAME.app_config_provider"

    interface Columns : BaseColumns {
        companion object {
            const val TABLE_NAME = "app_config"
            const val CLASS_VERSION = "class_version"
            const val JSON = "json"

        }
    }

    /**
     * Has no package segment; this is the URI the client queries.
     */
    val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/${Columns.TABLE_NAME}")


    val CONTENT_TYPE =
        "${ContentResolver.CURSOR_ITEM_BASE_TYPE}/$AUTHORITY.${Columns.TABLE_NAME}}"


    /**
     * Adds the caller's package as an extra path segment, e.g. .../app_config/com.example.app,
     * giving the per-client URI that the observer watches.
     */
    fun createUriWithParams(packageName: String): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .path(Columns.TABLE_NAME)
            .appendPath(packageName)
            .build()
    }
}
