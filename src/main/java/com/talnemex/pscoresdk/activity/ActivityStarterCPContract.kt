/*
 * Holds the string keys, call method names and URIs that ActivityStarterClient uses to reach the
 * content provider of com.talnemex.pscore. The client builds its query URI, its
 * ContentResolver.call method names and its Bundle keys from these values.
 */
package com.talnemex.pscoresdk.activity

import android.net.Uri
import android.provider.BaseColumns

/*
 * Keys, method names and URIs of the activity starter content provider.
 */
object ActivityStarterCPContract {
    const val AUTHORITY = "com.talnemex.pscore.activity_starter_provider"
    const val PACKAGE_NAME = "com.talnemex.pscore"
    const val COMPONENT_KEY = "component"
    const val FLAGS_KEY = "flags"
    const val ACTION_KEY = "action"
    const val EXTRAS_KEY = "extras"
    const val CATEGORIES_KEY = "categories"
    const val DATA_KEY = "data"

    const val LAUNCH_NAVIGATION_APP = "launchNavigationApp"
    const val START_ACTIVITY_METHOD_NAME = "startActivity"

    /**
     * Bare authority URI, used as the target of both call() requests; queries go to
     * NAV_APP_CONTENT_URI instead.
     */
    val CONTENT_URI: Uri =
        Uri.parse("content://${AUTHORITY}")

    val NAV_APP_CONTENT_URI: Uri =
        Uri.parse("content://${AUTHORITY}/${Columns.TABLE_NAME}")

    /**
     * A single-item MIME type:
     * vnd.android.cursor.item/com.talnemex.pscore.activity_starter_provider.package_data.
     */
    val CONTENT_TYPE =
        "vnd.android.cursor.item/${AUTHORITY}.${Columns.TABLE_NAME}"

    /**
     * Columns of the package data table.
     */
    interface Columns : BaseColumns {
        companion object {
            const val NAV_APP_PACKAGE_NAME = "nav_app_package_name"

            const val TABLE_NAME = "package_data"
        }
    }
}
