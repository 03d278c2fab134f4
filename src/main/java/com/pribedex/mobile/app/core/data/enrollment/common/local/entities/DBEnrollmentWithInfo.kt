/*
 * Groups one enrollment with its fleet data, verification, company details and vehicles; each
 * single part may be null and the vehicle list may be empty.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.entities

import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification

data class DBEnrollmentWithInfo(

    val enrollment: DBEnrollment,

    val fleetInfo: DBEnrollmentFleetInformation?,

    val verification: DBEnrollmentVerification?,

    val companyDetails: DBEnrollmentCompanyDetails?,

    val yourVehicles: List<DBEnrollmentYourVehicle>,
)
