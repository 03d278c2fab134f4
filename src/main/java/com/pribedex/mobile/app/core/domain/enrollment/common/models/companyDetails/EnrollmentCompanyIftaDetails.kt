/*
 * Bundles an enrollment UUID and DOT number with company details and optional IFTA details, which
 * may be null.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import java.util.UUID

data class EnrollmentCompanyIftaDetails(
    val enrollmentId: UUID,
    val dotNumber: String,
    val companyDetails: EnrollmentCompanyDetails,
    val iftaDetails: IftaDetails?,
)
