/*
 * Holds a picked file's name, local File, optional Uri, size in megabytes and optional FileType.
 */
package com.pribedex.mobile.app.core.domain.files

import android.net.Uri
import com.pribedex.mobile.app.core.models.FileType
import java.io.File

data class FileDetails(
    val name: String,
    val file: File,
    val uri: Uri?,
    val sizeMB: Double,
    val type: FileType?,
) {
    companion object {
        /**
         * EMPTY is returned when no Uri is given, and its name is the fallback when a name can't
         * be resolved.
         */
        val EMPTY = FileDetails(
            name = "",
            file = File(""),
            uri = null,
            sizeMB = 0.0,
            type = null
        )
    }
}
