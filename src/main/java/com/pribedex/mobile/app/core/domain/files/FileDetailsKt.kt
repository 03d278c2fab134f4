/*
 * Builds a FileDetails from a Uri using the shared file utilities, or returns FileDetails.EMPTY
 * when the Uri is null.
 */
@file:JvmName("FileDetailsKt")

package com.pribedex.mobile.app.core.domain.files

import android.content.Context
import android.net.Uri
import com.pribedex.mobile.app.core.common.util.getFile
import com.pribedex.mobile.app.core.common.util.getFileName
import com.pribedex.mobile.app.core.common.util.getMimeType
import com.pribedex.mobile.app.core.common.util.getSizeMB
import com.pribedex.mobile.app.core.models.FileType

fun fromUri(context: Context, uri: Uri?): FileDetails {
    return if (uri != null) {
        val name = getFileName(context, uri) ?: FileDetails.EMPTY.name
        val file = getFile(context, uri)
        val size = getSizeMB(context, uri)

        // A missing MIME type is turned into an empty string, so fromMimeType always gets a
        // non-null value.
        val type = getMimeType(context, uri)
            .let { FileType.fromMimeType(it ?: "") }

        // size is passed by position into sizeMB, so the argument order matters here.
        return FileDetails(name = name, file = file, uri = uri, size, type)
    } else {
        FileDetails.EMPTY
    }
}
