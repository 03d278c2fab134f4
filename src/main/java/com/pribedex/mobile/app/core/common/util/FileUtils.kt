/*
 * Reads a content URI's display name, size and MIME type through the content resolver and copies
 * its bytes into the cache directory; several functions here are plain aliases.
 */
package com.pribedex.mobile.app.core.common.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Null when the provider returns no cursor, no row, or a null first value; use closes the cursor
 * either way.
 */
private fun <T> query(context: Context, uri: Uri, column: String, read: (android.database.Cursor) -> T): T? =
    context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) read(cursor) else null
    }

fun getDisplayName(context: Context, uri: Uri): String? =
    query(context, uri, OpenableColumns.DISPLAY_NAME) { it.getString(0) }

fun getFileName(context: Context, uri: Uri): String? = getDisplayName(context, uri)

/**
 * Copies the content behind [uri] into the cache directory, under its display name.
 */
fun getFile(context: Context, uri: Uri): File {
    // Taking .name drops any path from the provider's name, so "a/b.pdf" becomes "b.pdf".
    val name = File(getDisplayName(context, uri) ?: uri.lastPathSegment ?: "file").name
    val file = File(context.cacheDir, name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file")
    // If no stream opens, the file is returned unwritten, possibly absent or left from an earlier
    // copy.
    context.contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file
}

fun getFileFromUri(context: Context, uri: Uri): File = getFile(context, uri)

fun getSizeMB(context: Context, uri: Uri): Double =
    (query(context, uri, OpenableColumns.SIZE) { it.getLong(0) } ?: 0L) / (1024.0 * 1024.0)

fun getFileSize(context: Context, uri: Uri): Double = getSizeMB(context, uri)

fun getMimeType(context: Context, uri: Uri): String? = context.contentResolver.getType(uri)
