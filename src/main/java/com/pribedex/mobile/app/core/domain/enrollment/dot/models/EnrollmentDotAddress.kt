/*
 * Plain address value; EMPTY fills all four fields with empty strings for use as a default.
 */
package com.pribedex.mobile.app.core.domain.enrollment.dot.models

data class EnrollmentDotAddress(
    val street: String,
    val city: String,
    val state: String,
    val zipCode: String,
) {
    companion object {
        val EMPTY = EnrollmentDotAddress("", "", "", "")
    }
}
