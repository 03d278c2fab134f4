/*
 * Holds a company name and its street, city, state and zip as plain strings, unchecked here.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails

data class EnrollmentCompanyDetails(
  val companyName: String,
  val streetAddress: String,
  val city: String,
  val state: String,
  val zipCode: String,
) {
  companion object {
    /**
     * All five fields are empty strings, so it equals by value any instance built that way.
     */
    val EMPTY: EnrollmentCompanyDetails = EnrollmentCompanyDetails("", "", "", "", "")
  }
}
