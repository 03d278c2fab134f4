/*
 * Maps each upstream LCE state to one Address: company details become an address with a PO-box
 * flag taken from the street line, and any state without content becomes Address.EMPTY.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentAddressFlow(
    private val source: Flow<LCE<*, *>>
) : Flow<Address> {

    override suspend fun collect(collector: FlowCollector<Address>) {
        source.collect { rawValue ->
            val companyDetails = rawValue.contentOrNull() as EnrollmentCompanyDetails?

            val address = if (companyDetails != null) {

                // Case-insensitive; matches "P.O. Box 12", "post office box #7" or "Box 5", but
                // digits must follow, so "Box Canyon Rd" does not match.
                val poBoxRegex = Regex(
                    """(?i)\b(?:(?:p|post)[-.\s]*(?:o|off|office)?[-.\s]*(?:b|box|bin)|box)\b(?:[-.\s]*(?:#|n|num|number))?\s*\d+"""
                )

                val isPoBox =
                    poBoxRegex.containsMatchIn(companyDetails.streetAddress)
                Address(
                    companyDetails.companyName,
                    companyDetails.streetAddress,
                    companyDetails.city,
                    companyDetails.state,
                    companyDetails.zipCode,
                    isAPOBox = isPoBox
                )
            } else Address.EMPTY

            collector.emit(address)
        }
    }

}
