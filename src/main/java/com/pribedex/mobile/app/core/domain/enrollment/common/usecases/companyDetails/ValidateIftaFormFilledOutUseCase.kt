/*
 * Checks an IFTA details form and collects one error for each failing check, in a fixed order:
 * number, state, expiration date, then the attached file. The checks are independent, so one form
 * can yield several errors at once. The file check goes to the shared file selector validator with
 * JPEG, PNG and PDF allowed, and its error is turned into the matching IFTA error.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentIftaFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.domain.fileselector.FileSelectorError
import com.pribedex.mobile.app.core.domain.fileselector.FileSelectorValidationUseCase
import com.pribedex.mobile.app.core.models.FileType
import com.pribedex.mobile.app.libs.utility.date.DateFormat
import com.pribedex.mobile.app.libs.utility.date.applyDateSeparators
import com.pribedex.mobile.app.libs.utility.date.parseDate
import javax.inject.Inject

/**
 * Has no constructor dependencies; an empty result means the IFTA form is filled out.
 */
class ValidateIftaFormFilledOutUseCase @Inject constructor() {
    operator fun invoke(iftaDetails: IftaDetails): List<EnrollmentIftaFormValidationError> = buildList {
        // isBlank treats text made only of whitespace the same as empty text.
        if (iftaDetails.number.isBlank()) add(EnrollmentIftaFormValidationError.EnrollmentIftaNumberValidationError())
        if (iftaDetails.state.isBlank()) add(EnrollmentIftaFormValidationError.EnrollmentStateValidationError())
        // The field holds the typed digits; the screen shows them as MM/DD/YYYY.
        if (parseDate(applyDateSeparators(iftaDetails.expirationDate, DateFormat.MM_DD_YYYY), DateFormat.MM_DD_YYYY) == null) {
            // Added whenever parseDate returns null for the text after separators are applied.
            add(EnrollmentIftaFormValidationError.EnrollmentExpirationDateError())
        }
        // Any other result, including a file that passes, adds no error.
        when (FileSelectorValidationUseCase.validate(iftaDetails.fileDetails, listOf(FileType.JPEG, FileType.PNG, FileType.PDF))) {
            is FileSelectorError.FileBlankError -> add(EnrollmentIftaFormValidationError.EnrollmentFileSelectorBlankError())
            is FileSelectorError.FileTypeError -> add(EnrollmentIftaFormValidationError.EnrollmentFileSelectorTypeError())
            is FileSelectorError.FileSizeError -> add(EnrollmentIftaFormValidationError.EnrollmentFileSelectorSizeError())
            else -> Unit
        }
    }
}
