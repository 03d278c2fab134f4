/*
 * Wraps the fleet details in a single holder, with an EMPTY value built from
 * EnrollmentFleetInformation.EMPTY.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet

data class EnrollmentFleetData(
    val information: EnrollmentFleetInformation
) {
    companion object {
        val EMPTY = EnrollmentFleetData(EnrollmentFleetInformation.EMPTY)
    }
}
