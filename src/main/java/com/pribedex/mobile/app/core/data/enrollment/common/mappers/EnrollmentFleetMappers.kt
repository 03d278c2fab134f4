/*
 * Converts IFTA details between the domain model and its database row. Writing unwraps the
 * enrollment id to its raw value, reformats the expiration date and keeps only the file URI.
 * Reading rewraps the id and rebuilds the file details from that URI alone, so every other
 * FileDetails field comes back as the EMPTY default.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.mappers

import com.pribedex.mobile.app.core.data.enrollment.dot.local.entities.DBEnrollmentIfta
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.domain.files.FileDetails
import com.pribedex.mobile.app.libs.utility.date.DateFormat
import com.pribedex.mobile.app.libs.utility.date.convertDateFormat

/**
 * A null enrollmentId stays null in the row instead of failing.
 */
internal fun IftaDetails.toDbEnrollmentIfta(): DBEnrollmentIfta {
    return DBEnrollmentIfta(
        id = id,
        enrollmentId = enrollmentId?.value,
        number = number,
        state = state,
        // Stored as MM/DD/YYYY; the raw value is kept when it cannot be converted
        expirationDate = expirationDate.convertDateFormat(
            DateFormat.YYYY_MM_DD_T_TIME,
            DateFormat.MM_DD_YYYY,
        ) ?: expirationDate,
        manuallyAdded = manuallyAdded,
        imageUri = fileDetails.uri,
    )
}

/**
 * The expiration date is passed through unchanged, so after a round trip it reads back in
 * MM/DD/YYYY form, or as the raw value if conversion failed, not in the domain's original format.
 */
internal fun DBEnrollmentIfta.toIftaDetails(): IftaDetails {
    return IftaDetails(
        id = id,
        enrollmentId = enrollmentId?.let(::EnrollmentId),
        number = number,
        state = state,
        expirationDate = expirationDate,
        manuallyAdded = manuallyAdded,
        fileDetails = FileDetails.EMPTY.copy(uri = imageUri),
    )
}
