/*
 * Holds only company details; EMPTY delegates to EnrollmentDotValidationCompanyData.EMPTY so a
 * complete default tree needs no data.
 */
package com.pribedex.mobile.app.core.domain.enrollment.dot.models

data class EnrollmentDotValidationData(
    val companyDetails: EnrollmentDotValidationCompanyData,
) {
    companion object {
        val EMPTY = EnrollmentDotValidationData(
            EnrollmentDotValidationCompanyData.EMPTY,
        )
    }
}
