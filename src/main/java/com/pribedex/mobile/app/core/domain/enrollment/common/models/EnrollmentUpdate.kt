/*
 * Pairs an offering ID with contact input; ValidEnrollmentUpdate is the same pairing holding a
 * ValidEnrollmentContact instead.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactInput
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId

data class EnrollmentUpdate(val offeringId: EnrollmentOfferingId, val contact: EnrollmentContactInput)
