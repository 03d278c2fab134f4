package com.pribedex.mobile.app.core.domain.fileselector

import com.pribedex.mobile.app.core.domain.files.FileDetails
import com.pribedex.mobile.app.core.models.FileType

object FileSelectorValidationUseCase {
    fun validate(
        document: FileDetails,
        allowedTypes: List<FileType>,
    ): FileSelectorError? {
        // The first matching branch wins, so a wrong type hides an oversized file.
        return when {
            document.uri == null -> FileSelectorError.FileBlankError()
            // A null type gives null rather than false, so unknown types pass.
            document.type?.let { it in allowedTypes } == false -> FileSelectorError.FileTypeError()
            // The size limit is checked whether or not the file type is known
            document.sizeMB > 8 -> FileSelectorError.FileSizeError()
            else -> null
        }
    }
}
