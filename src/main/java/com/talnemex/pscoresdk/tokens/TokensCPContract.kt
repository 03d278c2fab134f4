package com.talnemex.pscoresdk.tokens

import android.net.Uri
import android.provider.BaseColumns

object TokensCPContract {
    const val AUTHORITY = "com.talnemex.pscore.tokens_provider"
    const val PACKAGE_NAME = "com.talnemex.pscore"
    const val TABLE_NAME = "tokens"

    /**
     * Equals createNotificationUri() with the default id; getUserIdFromUri accepts only URIs whose
     * string contains this one.
     */
    val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/$TABLE_NAME")
    val CONTENT_TYPE = "vnd.android.cursor.item/$AUTHORITY.$TABLE_NAME}"

    /** Builds the notification URI for the tokens table. A [userId] other than -1 is
     * appended as a path segment; the default returns the table's root URI. */
    fun createNotificationUri(userId: Long = -1): Uri =
        Uri.Builder()
            .scheme("content")
            .authority(AUTHORITY)
            .path(TABLE_NAME)
            .apply { if (userId != -1L) appendPath(userId.toString()) }
            .build()

    /** Extracts the user id from a [uri] on this table, or null if the [uri] doesn't
     * belong to it or its last segment isn't a number. Counterpart to [createNotificationUri]. */
    fun getUserIdFromUri(uri: Uri): Long? =
        if (uri.toString().contains(CONTENT_URI.toString())) {
            uri.lastPathSegment?.toLongOrNull()
        } else null
    interface TokenColumns : BaseColumns {
        companion object {
            const val CLASS_VERSION = "class_version"
            const val CURRENT_CLASS_VERSION = 1
            const val USER_ID = "user_id"
            const val ACCESS_TOKEN = "access_token"
            const val TOKEN_REFRESH_ERROR = "token_refresh_error"

            /**
             * Lists these four column names only; BaseColumns._ID is not among them.
             */
            val ALL_FIELDS = arrayOf(
                CLASS_VERSION,
                USER_ID,
                ACCESS_TOKEN,
                TOKEN_REFRESH_ERROR
            )
        }
    }

}
