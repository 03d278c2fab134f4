/*
 * Carries the carrier name, active flag, address and IFTA records found for a company.
 */
package com.pribedex.mobile.app.core.domain.enrollment.dot.models

data class EnrollmentDotValidationCompanyData(
    val carrierName: String,
    val isActive: Boolean,
    val address: EnrollmentDotAddress,
    val ifta: List<IftaDetails>,
) {
    companion object {
        /**
         * Built from the EMPTY address, with isActive false and no IFTA entries.
         */
        val EMPTY = EnrollmentDotValidationCompanyData(
            "",
            false,
            EnrollmentDotAddress.EMPTY,
            emptyList()
        )
    }
}
