/*
 * Checks FileSelectorValidationUseCase.validate, which returns null for an acceptable file or one
 * FileSelectorError. Checks run blank first, then type, then size.
 */
package com.pribedex.mobile.app.core.domain.fileselector

import android.net.Uri
import com.pribedex.mobile.app.core.domain.files.FileDetails
import com.pribedex.mobile.app.core.models.FileType
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Enrollment vehicles step: the cab card and registration uploads must be given, of an allowed type and at most 8 MB.
@RunWith(RobolectricTestRunner::class)
class FileSelectorValidationUseCaseTest {

    /**
     * The allowed types; PDF is left out to force a type error.
     */
    private val images = listOf(FileType.JPEG, FileType.PNG)

    /**
     * An unpicked document has a null Uri, while its name, file, size and type stay set.
     */
    private fun document(type: FileType?, sizeMB: Double, picked: Boolean = true) =
        FileDetails("cab-card", File("cab-card"), if (picked) Uri.parse("content://docs/1") else null, sizeMB, type)

    @Test
    fun `a document must be picked, of an allowed type, and at most 8 MB`() {
        // Exactly 8.0 MB passes, so the limit is inclusive.
        assertNull(FileSelectorValidationUseCase.validate(document(FileType.PNG, 8.0), images))
        // A null Uri is blank even with an allowed type and size.
        assertTrue(FileSelectorValidationUseCase.validate(document(FileType.PNG, 1.0, picked = false), images) is FileSelectorError.FileBlankError)
        assertTrue(FileSelectorValidationUseCase.validate(document(FileType.PDF, 1.0), images) is FileSelectorError.FileTypeError)
        // 8.01 MB is just over the limit.
        assertTrue(FileSelectorValidationUseCase.validate(document(FileType.JPEG, 8.01), images) is FileSelectorError.FileSizeError)
        // The type is checked before the size.
        assertTrue(FileSelectorValidationUseCase.validate(document(FileType.PDF, 20.0), images) is FileSelectorError.FileTypeError)
    }
}
