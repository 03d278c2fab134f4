/*
 * Describes one IFTA record together with its attached file details.
 */
package com.pribedex.mobile.app.core.domain.enrollment.dot.models

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.files.FileDetails

data class IftaDetails(
    val id: Int,
    val enrollmentId: EnrollmentId?,
    val number: String,
    val state: String,
    val expirationDate: String,
    val manuallyAdded: Boolean,
    val fileDetails: FileDetails,
) {
    companion object {
        /**
         * Defaults are id 0, blank strings, manuallyAdded false and FileDetails.EMPTY.
         */
        val EMPTY = IftaDetails(0, null, "", "", "", false, FileDetails.EMPTY)
    }
}
