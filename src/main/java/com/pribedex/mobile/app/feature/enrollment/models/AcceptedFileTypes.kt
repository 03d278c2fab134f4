/*
 * Defines the set of file types enrollment accepts: JPEG, PNG and PDF.
 */
package com.pribedex.mobile.app.feature.enrollment.models

import com.pribedex.mobile.app.core.models.FileType

internal val acceptedFileTypes: Set<FileType> = setOf(FileType.JPEG, FileType.PNG, FileType.PDF)
