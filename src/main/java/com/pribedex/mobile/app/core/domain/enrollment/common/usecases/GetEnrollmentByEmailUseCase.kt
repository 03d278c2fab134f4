/*
 * Declares an injectable class with no constructor parameters or members.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import javax.inject.Inject

class GetEnrollmentByEmailUseCase @Inject constructor()
