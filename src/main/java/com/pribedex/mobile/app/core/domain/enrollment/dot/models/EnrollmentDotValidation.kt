/*
 * Wraps the validation data in a single field; EMPTY nests the EMPTY defaults all the way down.
 */
package com.pribedex.mobile.app.core.domain.enrollment.dot.models

data class EnrollmentDotValidation(
    val data: EnrollmentDotValidationData,
) {
    companion object {
        val EMPTY = EnrollmentDotValidation(
            EnrollmentDotValidationData.EMPTY,
        )
    }
}
