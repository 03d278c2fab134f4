package com.pribedex.mobile.app.core.domain.files

import android.content.Context
import android.net.Uri
import com.pribedex.mobile.app.core.common.util.getFileName
import com.pribedex.mobile.app.core.common.util.getMimeType
import com.pribedex.mobile.app.core.common.util.getSizeMB
import com.pribedex.mobile.app.core.common.util.toFile
import com.pribedex.mobile.app.core.models.FileType

/**
 * A null uri yields EMPTY instead of failing.
 */
fun fromUri(context: Context, uri: Uri?): FileDetails {
    return if (uri != null) {
        // An unresolved display name falls back to EMPTY's name.
        val name = context.getFileName(uri) ?: FileDetails.EMPTY.name
        val file = context.toFile(uri)
        val size = context.getSizeMB(uri)

        val type = context
            .getMimeType(uri)
            .let { FileType.fromMimeType(it ?: "") }

        return FileDetails(name = name, file = file, uri = uri, size, type)
    } else {
        FileDetails.EMPTY
    }
}
