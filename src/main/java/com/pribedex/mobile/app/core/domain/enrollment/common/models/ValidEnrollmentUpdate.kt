/*
 * Same offering ID and contact pairing as EnrollmentUpdate, but the contact is held as a
 * ValidEnrollmentContact type.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.ValidEnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId

data class ValidEnrollmentUpdate(val offeringId: EnrollmentOfferingId, val validContact: ValidEnrollmentContact)
