/*
 * Receives the enrollment DOT repository through injection and exposes it as a public property.
 */
package com.pribedex.mobile.app.core.domain.enrollment.dot.usecases

import com.pribedex.mobile.app.core.domain.enrollment.dot.EnrollmentDotRepository
import javax.inject.Inject

class GetIftasByEnrollmentIdUseCase @Inject constructor(
    val enrollmentDotRepository: EnrollmentDotRepository
) {

}
