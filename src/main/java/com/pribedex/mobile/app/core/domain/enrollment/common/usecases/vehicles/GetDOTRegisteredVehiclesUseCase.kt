/*
 * Declares an injectable class that exposes EnrollmentRepository as a public property and has no
 * operations of its own.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject

class GetDOTRegisteredVehiclesUseCase @Inject constructor(val repository: EnrollmentRepository)
