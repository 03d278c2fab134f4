/*
 * Declares an injectable class with no dependencies and no members.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import javax.inject.Inject

class GetEnrollmentVehiclesUseCase @Inject constructor()
