/*
 * Routes a text-field position to one EnrollmentCompanyDetails field, so a single class can serve
 * as each field's value-change callback. Each call copies the captured details with one field
 * changed and sends the result to onChange.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails

class CompanyDetailsFieldUpdater(
    private val onChange: (EnrollmentCompanyDetails) -> Unit,
    private val details: EnrollmentCompanyDetails,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Mapping: 0 is companyName, 1 is streetAddress and 2 is city. Any other index, including
        // negative values or values of 3 and above, sets zipCode.
        when (index) {
            0 -> onChange(details.copy(companyName = value))
            1 -> onChange(details.copy(streetAddress = value))
            2 -> onChange(details.copy(city = value))
            else -> onChange(details.copy(zipCode = value))
        }
    }
}
