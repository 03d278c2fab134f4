/*
 * Sealed exceptions for file-selection failures, each with a fixed user-facing message and no
 * cause; FileSelectorValidationUseCase returns them rather than throwing.
 */
package com.pribedex.mobile.app.core.domain.fileselector

sealed class FileSelectorError(message: String, cause: Throwable?) : Exception(message, cause) {
    class FileBlankError : FileSelectorError("File Cannot Be Blank. Please Select A File.", null)

    class FileSizeError : FileSelectorError("File Too Large. Max Size: 8 MB", null)

    class FileTypeError : FileSelectorError("Invalid File Type. Use JPEG, PNG, or PDF.", null)
}
