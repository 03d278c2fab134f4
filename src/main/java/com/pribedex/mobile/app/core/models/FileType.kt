package com.pribedex.mobile.app.core.models

/**
 * The document types a file selector accepts, by MIME type.
 */
enum class FileType(val value: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    PDF("application/pdf");

    companion object {
        fun fromMimeType(mimeType: String): FileType? = entries.firstOrNull { it.value == mimeType }
    }
}
